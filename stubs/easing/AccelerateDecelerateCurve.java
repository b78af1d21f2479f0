// Stand-in (bare declaration) for Material's accelerate-decelerate curve, reached only by motion's library code.
package easing;

import android.view.animation.AccelerateDecelerateInterpolator;

public class AccelerateDecelerateCurve extends AccelerateDecelerateInterpolator {
}
