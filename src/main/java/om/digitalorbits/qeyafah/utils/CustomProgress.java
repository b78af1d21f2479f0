/*
 * Keeps one shared holder that shows a modal, indeterminate progress dialog with a message and
 * dismisses it later. showProgress builds a fresh dialog on each call, and hideProgress dismisses
 * the latest one and clears it, so calls belong in show–hide pairs.
 */
package om.digitalorbits.qeyafah.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import om.digitalorbits.qeyafah.R;

public class CustomProgress {
    public static CustomProgress customProgress;
    private Dialog mDialog;
    public static CustomProgress getInstance(){
        if (customProgress==null){
            customProgress=new CustomProgress();
        }
        return customProgress;
    }
    public void showProgress(Context context, String message, boolean cancelable){
        // Any earlier dialog is replaced here, not dismissed, so call hideProgress first;
        // otherwise only the newest one can still be dismissed.
        mDialog= new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//hide the title of the pop up dialog
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        ProgressBar progressBar = mDialog.findViewById(R.id.progress_bar);
        TextView tv1 = (TextView) mDialog.findViewById(R.id.progress_text);
        tv1.setText("" + message);
        progressBar.setIndeterminate(true);
       mDialog.setCancelable(cancelable);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }
    public void hideProgress(){
        if(mDialog!=null){
            mDialog.dismiss();
            // Clearing the field makes a second hideProgress call do nothing.
            mDialog=null;
        }
    }
}
