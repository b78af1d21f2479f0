// Stand-in (bare declaration) for AndroidX ViewDragHelper and its Callback, reached only by androidx.activity.PostedTask's and com.google.android.material.behavior's swipe-dismiss library code (SwipeDismissCallback, SettleRunnable).
package androidx.customview.widget;

import android.view.View;

/**
 * Every method here throws UnsupportedOperationException, unlike AndroidX, where these drive
 * dragging and settling.
 */
public class ViewDragHelper {
    public static final int STATE_IDLE = 0;

    public void setDragState(int state) {
        throw new UnsupportedOperationException();
    }

    public boolean settleCapturedViewAt(int left, int top) {
        throw new UnsupportedOperationException();
    }

    public boolean continueSettling() {
        throw new UnsupportedOperationException();
    }

    /**
     * All of these are abstract here, whereas AndroidX makes only tryCaptureView abstract.
     */
    public abstract static class Callback {
        public abstract boolean tryCaptureView(View view, int pointerId);

        public abstract int clampViewPositionHorizontal(View view, int left);

        public abstract int clampViewPositionVertical(View view, int top);

        public abstract int getViewHorizontalDragRange(View view);

        public abstract void onViewCaptured(View view, int pointerId);

        public abstract void onViewDragStateChanged(int state);

        public abstract void onViewPositionChanged(View view, int left, int dx);

        public abstract void onViewReleased(View view, float xvel, float yvel);
    }
}
