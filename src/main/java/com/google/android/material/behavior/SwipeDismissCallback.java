/*
 * Drives a horizontal swipe-to-dismiss drag for SwipeDismissBehavior through ViewDragHelper.
 * Capture records the pointer and starting left edge. Dragging clamps that edge to a range set by
 * swipeDirection and RTL layout while fading alpha. Release picks a target off to one side or back
 * at the start, posting a SettleRunnable while the helper still has to move the view. originalLeft
 * and activePointerId carry state between these callbacks.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public final SwipeDismissBehavior behavior;
    public int originalLeft;
    /**
     * -1 means no pointer owns a drag; onViewReleased resets it so any pointer can capture next.
     */
    public int activePointerId = -1;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = activePointerId;
        // A second pointer cannot take over a view another pointer is already dragging.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && behavior.canSwipeDismissView(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
        boolean isRtl = ViewCompat.Api17Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int swipeDirection = behavior.swipeDirection;
        // Example with originalLeft 0 and width 300: direction 0 in LTR allows lefts 0..300, so
        // -50 clamps to 0, while RTL allows -300..0. Direction 1 mirrors these ranges, and any
        // other value allows -300..300.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = originalLeft - view.getWidth();
                maxLeft = originalLeft;
            } else {
                minLeft = originalLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = originalLeft - view.getWidth();
            maxLeft = originalLeft + view.getWidth();
        } else if (isRtl) {
            minLeft = originalLeft;
            maxLeft = view.getWidth() + minLeft;
        } else {
            minLeft = originalLeft - view.getWidth();
            maxLeft = originalLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top locks vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A non-zero range lets ViewDragHelper treat horizontal drags as possible for this view.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops scrolling parents from intercepting the rest of the gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int dx) {
        // Example: originalLeft 0, width 200, start 0.1 and end 0.6 give fadeStart 20 and fadeEnd
        // 120. A left of 70 then yields alpha 1 - 50/100 = 0.5, and positions at or below 20 stay
        // fully opaque.
        float fadeStart = (this.originalLeft + (((float) view.getWidth()) * behavior.alphaStartSwipeDistance));
        float fadeEnd = ((float) this.originalLeft) + (((float) view.getWidth()) * behavior.alphaEndSwipeDistance);
        float position = (float) left;
        if (position <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (position >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (position - fadeStart) / (fadeEnd - fadeStart)), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        boolean dismiss = true;
        boolean shouldDismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = behavior;
        // A fling decides by direction. Direction 2 dismisses any fling, 0 needs rightward
        // velocity in LTR or leftward in RTL, 1 needs the opposite, and other values never
        // dismiss.
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimatorMap;
            boolean isRtl = ViewCompat.Api17Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if (swipeDirection == 2) {
                shouldDismiss = true;
            } else if (swipeDirection == 0) {
                shouldDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (swipeDirection == 1) {
                shouldDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            int left = view.getLeft() - originalLeft;
            // Without velocity, distance decides: width 300 and threshold 0.5 round to 150, so a
            // view 160 pixels from its start is dismissed.
            shouldDismiss = Math.abs(left) >= Math.round(((float) view.getWidth()) * swipeDismissBehavior.dragDismissThreshold);
        }
        int startLeft = this.originalLeft;
        // Dismissal slides one full width toward the side the view already lies on; otherwise the
        // target is the starting left.
        int targetLeft = shouldDismiss ? view.getLeft() < startLeft ? startLeft - width : startLeft + width : startLeft;
        if (!shouldDismiss) {
            dismiss = false;
        }
        ViewDragHelper dragHelper = swipeDismissBehavior.viewDragHelper;
        // settleCapturedViewAt returns false when the view already sits at the target, and then no
        // SettleRunnable is posted.
        if (dragHelper.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settle = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewCompat.viewPropertyAnimatorMap;
            ViewCompat.Api16Impl.postOnAnimation(view, settle);
        }
    }
}
