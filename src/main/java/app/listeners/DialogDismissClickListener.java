package app.listeners;

import android.view.View;

/**
 * Click handler that only dismisses the given dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final e.k_2 dialog;

    public DialogDismissClickListener(e.k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
