package app.orders;

import android.view.View;

import app.ui.AppAlertDialog;

/**
 * A class representing a click listener for dismissing a dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Only dismisses the dialog it was given. Unlike LogoutConfirmListener, it changes no stored
     * data.
     */
    public final AppAlertDialog dialog;

    /**
     * Constructs a new DismissDialogListener.
     *
     * @param dialog The AppAlertDialog instance to be dismissed.
     */
    public DismissDialogListener(final AppAlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles the click event for dismissing the dialog.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
