// Stand-in (bare declaration) for AndroidX ViewCompat's postOnAnimation, reached only by app.swipe's library code.
package viewcompat;

import android.view.View;

public final class ViewCompatAnimation {
    public static void postOnAnimation(View view, Runnable action) {
        throw new UnsupportedOperationException();
    }
}
