// Stand-in (bare declaration) for AndroidX ViewCompat, reached only by androidx.activity.PostedTask's library code.
package g0;

import android.view.View;

public final class d0_2 {
    public static void m(View view, Runnable action) {
        throw new UnsupportedOperationException();
    }
}
