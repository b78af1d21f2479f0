// Stand-in (bare declaration) for an AndroidX task posted during activity recreation, reached only by androidx.activity.LibraryTask's library code.
package androidx.appcompat.widget;

public final class j_2 implements Runnable {
    public j_2(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
