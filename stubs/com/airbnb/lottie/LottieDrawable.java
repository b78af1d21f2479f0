// Stand-in for Lottie's LottieDrawable: records whether it plays; nothing is drawn (a renderer).
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class LottieDrawable extends Drawable {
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

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
