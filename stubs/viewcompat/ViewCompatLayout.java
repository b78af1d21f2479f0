// Stand-in (bare declaration) for AndroidX ViewCompat's layout direction, reached only by app.swipe's library code.
package viewcompat;

import android.view.View;

public final class ViewCompatLayout {
    public static int getLayoutDirection(View view) {
        throw new UnsupportedOperationException();
    }
}
