package app.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog base of the app's alert dialogs; its delegate takes window features.
 */
public class AppDialog extends Dialog {
    private final DialogDelegate delegate = new DialogDelegate(this);

    public AppDialog(Context context, int theme) {
        super(context, theme);
    }

    public DialogDelegate getDelegate() {
        return delegate;
    }
}
