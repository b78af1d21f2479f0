package app.callback;

import android.os.Handler;
import android.os.Message;

// Recycles resources that were posted to the main thread.
public final class MainThreadCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        // What 1 is the code dispatch posts; other messages are left to the handler.
        if (message.what == 1) {
            Resource resource = (Resource) message.obj;
            resource.recycle();
            return true;
        } else {
            return false;
        }
    }
}
