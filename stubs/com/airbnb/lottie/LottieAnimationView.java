// Stand-in for Lottie's LottieAnimationView: a plain view; the animation is not rendered.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import d1.h_2;

public class LottieAnimationView extends ImageView {
    /** the user actions taken so far */
    public final Set<h_2> n = new HashSet<>();
    public final LottieDrawable h = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
