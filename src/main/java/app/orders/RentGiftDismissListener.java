/*
 * Click listener that dismisses the AlertDialog it holds; the rent gift-details dialog attaches it
 * to its confirm button.
 */
package app.orders;

import android.app.AlertDialog;
import android.view.View;

public final class RentGiftDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public RentGiftDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
