/*
 * Click handler that only dismisses the AppAlertDialog it was built with, so attaching it to a
 * dialog button closes the dialog with no further action.
 */
package app.listeners;

import android.view.View;

import app.ui.AppAlertDialog;
public final class DialogDismissClickListener implements View.OnClickListener {

    public final AppAlertDialog dialog;

    public DialogDismissClickListener(AppAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
