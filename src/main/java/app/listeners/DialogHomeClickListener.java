package app.listeners;

import android.view.View;

import om.digitalorbits.qeyafah.home.MainActivity;

public final class DialogHomeClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final e.k_2 dialog;

    public DialogHomeClickListener(MainActivity activity, e.k_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog first, then hands off to MainActivity.onDialogConfirmed.
        dialog.dismiss();
        MainActivity.onDialogConfirmed(activity);
    }
}
