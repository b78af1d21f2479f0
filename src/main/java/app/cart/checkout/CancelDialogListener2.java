/*
 * Click listener that closes the AlertDialog it was built with and does nothing else on click.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
