package app.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a dialog's button messages on the main thread; message 1 dismisses it.
 */
public final class DialogHandler extends Handler {
    private final DialogInterface dialog;

    public DialogHandler(DialogInterface dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            dialog.dismiss();
        }
    }
}
