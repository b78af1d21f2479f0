/*
 * Click handler for an AppAlertDialog button that closes the dialog and then runs MainActivity's
 * static back-press handling on the given activity, so a single tap does both.
 */
package app.listeners;

import android.view.View;

import app.ui.AppAlertDialog;
import om.digitalorbits.qeyafah.home.MainActivity;

public final class DialogHomeClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AppAlertDialog dialog;

    public DialogHomeClickListener(MainActivity activity, AppAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog first, then hands off to MainActivity.performBackPressed.
        dialog.dismiss();
        MainActivity.performBackPressed(activity);
    }
}
