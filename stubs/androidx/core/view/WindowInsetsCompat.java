// Stand-in (bare declaration) for AndroidX WindowInsetsCompat and its Impl, reached only by app.discount.ResponseHandler's library code.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    public Impl impl;

    public static class Impl {
        public Insets getMandatorySystemGestureInsets() {
            throw new UnsupportedOperationException();
        }
    }
}
