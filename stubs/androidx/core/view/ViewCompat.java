// Stand-in (bare declaration) for AndroidX ViewCompat (its view map, read for the class's static initializer) and its Api16Impl and Api17Impl, reached only by androidx.activity.PostedTask's and com.google.android.material.behavior's swipe-dismiss library code (SwipeDismissCallback, SettleRunnable).
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap viewPropertyAnimatorMap;

    public static final class Api16Impl {
        public static void postOnAnimation(View view, Runnable action) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Api17Impl {
        public static int getLayoutDirection(View view) {
            throw new UnsupportedOperationException();
        }
    }
}
