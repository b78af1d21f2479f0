// Stand-in (bare declaration) for the tasks AndroidX ActivityRecreator posts during activity recreation (kind 1 hands the token to its LifecycleCheckCallbacks, kind 2 unregisters them), reached only by androidx.activity.LibraryTask's library code.
package androidx.appcompat.widget;

public final class j_2 implements Runnable {
    public j_2(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
