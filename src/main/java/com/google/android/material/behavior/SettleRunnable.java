/*
 * Advances the behavior's drag helper settle by one step per frame, reposting itself on the view's
 * next animation frame until settling finishes or the helper is null.
 */
package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.WeakHashMap;

/**
 * Drives the drag helper's settling one animation frame at a time.
 */
public final class SettleRunnable implements Runnable {
    public final View view;
    public final SwipeDismissBehavior behavior;

    public SettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewDragHelper dragHelper = this.behavior.viewDragHelper;
        // When continueSettling returns false, settling has finished, so nothing is reposted and
        // the frame loop ends.
        if (dragHelper != null && dragHelper.continueSettling()) {
            WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
            ViewCompat.Api16Impl.postOnAnimation(this.view, this);
        }
    }
}
