// Stand-in (bare declaration) for Material's accelerate curve, reached only by motion's library code.
package easing;

import android.view.animation.AccelerateInterpolator;

public class AccelerateCurve extends AccelerateInterpolator {
}
