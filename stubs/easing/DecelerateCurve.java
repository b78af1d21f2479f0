// Stand-in (bare declaration) for Material's decelerate curve, reached only by motion's library code.
package easing;

import android.view.animation.DecelerateInterpolator;

public class DecelerateCurve extends DecelerateInterpolator {
}
