package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dragging.DragHelper;
import viewcompat.ViewCompatAnimation;
import viewcompat.ViewCompatState;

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
        DragHelper dragHelper = this.behavior.a;
        if (dragHelper != null && dragHelper.continueSettling()) {
            WeakHashMap weakHashMap = ViewCompatState.weakMap;
            ViewCompatAnimation.postOnAnimation(this.view, this);
        }
    }
}
