// Stand-in (bare declaration) for AndroidX LinearOutSlowInInterpolator, here a platform DecelerateInterpolator, reached only by Material MotionSpec's library code.
package androidx.interpolator.view.animation;

import android.view.animation.DecelerateInterpolator;

public class LinearOutSlowInInterpolator extends DecelerateInterpolator {
}
