/*
 * Click listener that closes the AppAlertDialog it holds; it serves as the "no" button of the sale
 * cancellation prompt.
 */
package app.orders;

import android.view.View;

import app.ui.AppAlertDialog;

public final class SaleDismissListener implements View.OnClickListener {
    public final AppAlertDialog dialog;

    public SaleDismissListener(AppAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
