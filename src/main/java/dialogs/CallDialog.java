package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The about screen's call and WhatsApp sheet: a dialog showing the view it is given.
 */
public class CallDialog extends Dialog {
    public CallDialog(Context context) {
        super(context);
    }
}
