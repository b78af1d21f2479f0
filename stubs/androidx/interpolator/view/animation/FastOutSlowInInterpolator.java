// Stand-in (bare declaration) for AndroidX FastOutSlowInInterpolator, here a platform AccelerateDecelerateInterpolator, reached only by Material MotionSpec's library code.
package androidx.interpolator.view.animation;

import android.view.animation.AccelerateDecelerateInterpolator;

public class FastOutSlowInInterpolator extends AccelerateDecelerateInterpolator {
}
