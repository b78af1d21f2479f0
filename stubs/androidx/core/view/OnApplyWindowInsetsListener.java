// Stand-in (bare declaration) for AndroidX OnApplyWindowInsetsListener, reached only by app.discount.ResponseHandler's library code.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
