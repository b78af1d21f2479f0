// Stand-in for Lottie's LottieDrawable: records whether it plays; nothing is drawn (a renderer).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

public final class LottieDrawable extends ColorDrawable {
    /** the pending play actions */
    public final ArrayList f = new ArrayList();
    /** the animator */
    public final ValueAnimator b = ValueAnimator.ofFloat(0f, 1f);
    /** what to do once visible */
    public int P;
    public boolean playing;

    /** playAnimation */
    public void j() {
        playing = true;
    }
}
