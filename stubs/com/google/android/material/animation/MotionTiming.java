// Stand-in (bare declaration) for Material's MotionTiming, reached only by Material MotionSpec's library code.
package com.google.android.material.animation;

import android.animation.TimeInterpolator;

public final class MotionTiming {
    public int repeatCount;
    public int repeatMode;

    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
    }
}
