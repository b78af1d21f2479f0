/*
 * Click listener that dismisses the AlertDialog it holds; the sale gift-details dialog attaches it
 * to its confirm button.
 */
package app.orders;

import android.app.AlertDialog;
import android.view.View;

public final class SaleGiftDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public SaleGiftDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
