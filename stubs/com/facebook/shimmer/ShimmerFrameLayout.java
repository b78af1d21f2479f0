// Stand-in for Shimmer's ShimmerFrameLayout: a plain frame holding its shimmer drawable b.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import r2.e_2;

public class ShimmerFrameLayout extends FrameLayout {
    public final e_2 b = new e_2();

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setShimmer */
    public ShimmerFrameLayout a(Object shimmer) {
        return this;
    }
}
