// Stand-in for Shimmer's ShimmerDrawable: e is its animator; nothing is drawn.
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

public final class ShimmerDrawable extends ColorDrawable {
    public ValueAnimator e = ValueAnimator.ofFloat(0f, 1f);
}
