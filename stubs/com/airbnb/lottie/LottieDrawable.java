// Stand-in for Lottie's LottieDrawable: records whether it plays; nothing is drawn (a renderer).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

public final class LottieDrawable extends ColorDrawable {
    /** what to do once the drawable is visible */
    public enum OnVisibleAction {
        NONE
    }

    public final ArrayList lazyCompositionTasks = new ArrayList();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public OnVisibleAction onVisibleAction;
    public boolean playing;

    public void playAnimation() {
        playing = true;
    }
}
