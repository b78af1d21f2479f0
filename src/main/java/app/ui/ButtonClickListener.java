package app.ui;

import android.view.View;

/**
 * A tap on one of the alert's buttons closes the alert.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final AlertController controller;

    public ButtonClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.handler.obtainMessage(1).sendToTarget();
    }
}
