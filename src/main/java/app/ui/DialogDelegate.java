package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * Takes window features and panel calls for a dialog. The app's dialogs have no panels, so panel
 * calls find none and keys are left to the frame.
 */
public class DialogDelegate {
    private final Dialog dialog;
    public final Context context;

    public DialogDelegate(Dialog dialog) {
        this.dialog = dialog;
        this.context = dialog.getContext();
    }

    public boolean requestFeature(int feature) {
        return dialog.requestWindowFeature(feature);
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public Object getPanel(int featureId) {
        return null;
    }

    public void closePanel(Object panel, boolean doCallback) {
    }
}
