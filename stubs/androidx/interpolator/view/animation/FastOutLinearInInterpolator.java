// Stand-in (bare declaration) for AndroidX FastOutLinearInInterpolator, here a platform AccelerateInterpolator, reached only by Material MotionSpec's library code.
package androidx.interpolator.view.animation;

import android.view.animation.AccelerateInterpolator;

public class FastOutLinearInInterpolator extends AccelerateInterpolator {
}
