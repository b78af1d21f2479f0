// Stand-in for Shimmer's ShimmerDrawable: e is its animator; nothing is drawn.
package r2;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

public final class e_2 extends ColorDrawable {
    public ValueAnimator e = ValueAnimator.ofFloat(0f, 1f);
}
