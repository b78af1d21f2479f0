package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.AccelerateCurve;
import easing.AccelerateDecelerateCurve;
import easing.DecelerateCurve;

/**
 * These are shared interpolator instances. MotionSpec uses them in place of platform
 * interpolators, so separately loaded specs hold the same curve objects.
 */
public abstract class MotionConstants {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final AccelerateDecelerateCurve accelerateDecelerateInterpolator = new AccelerateDecelerateCurve();
    public static final AccelerateCurve accelerateCurve = new AccelerateCurve();
    public static final DecelerateCurve decelerateCurve = new DecelerateCurve();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
