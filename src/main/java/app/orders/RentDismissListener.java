/*
 * Click listener that closes the AppAlertDialog it holds; it serves as the "no" button of the rent
 * cancellation prompt.
 */
package app.orders;

import android.view.View;

import app.ui.AppAlertDialog;

public final class RentDismissListener implements View.OnClickListener {
    public final AppAlertDialog dialog;

    public RentDismissListener(AppAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
