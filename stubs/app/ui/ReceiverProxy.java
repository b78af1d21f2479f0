// Stand-in (bare declaration) for AppCompat's inner broadcast receiver, reached only by app.ui.ReceiverRegistrar's library code.
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverProxy extends BroadcastReceiver {
    public ReceiverProxy(int kind, Object owner) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new UnsupportedOperationException();
    }
}
