// Stand-in for Shimmer's ShimmerFrameLayout: a plain frame holding its shimmer drawable.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public final ShimmerDrawable mShimmerDrawable = new ShimmerDrawable();

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setShimmer */
    public ShimmerFrameLayout a(Object shimmer) {
        return this;
    }
}
