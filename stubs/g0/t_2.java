// Stand-in (bare declaration) for AndroidX OnApplyWindowInsetsListener, reached only by app.discount.ResponseHandler's library code.
package g0;

import android.view.View;

public interface t_2 {
    s1_2 f(View view, s1_2 insets);
}
