package app.orders;

import android.view.View;

import app.ui.ImageDialog;

public final class RentDismissListener implements View.OnClickListener {
    public final ImageDialog dialog;

    public RentDismissListener(ImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
