// Stand-in (bare declaration) for Material's MotionTiming, reached only by motion's library code.
package x3;

import android.animation.TimeInterpolator;

public final class c_2 {
    public int d;
    public int e;

    public c_2(long delay, long duration, TimeInterpolator interpolator) {
    }
}
