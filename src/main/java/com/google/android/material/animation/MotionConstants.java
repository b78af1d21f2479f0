/*
 * Shared interpolator instances, three of which MotionSpec substitutes for platform interpolators.
 * By type, accelerateDecelerateInterpolator holds a FastOutSlowInInterpolator, accelerateCurve a
 * FastOutLinearInInterpolator and decelerateCurve a LinearOutSlowInInterpolator. The class is
 * abstract and has only static fields.
 */
package com.google.android.material.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionConstants {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator accelerateDecelerateInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator accelerateCurve = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator decelerateCurve = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
