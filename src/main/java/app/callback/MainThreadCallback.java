package app.callback;

import android.os.Handler;
import android.os.Message;

// Runs listeners that were posted to the main thread.
public final class MainThreadCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        // What 1 is the code dispatch posts; other messages are left to the handler.
        if (message.what == 1) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) message.obj;
            listener.execute();
            return true;
        } else {
            return false;
        }
    }
}
