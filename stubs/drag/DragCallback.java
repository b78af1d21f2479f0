// Stand-in (bare declaration) for AndroidX ViewDragHelper.Callback, reached only by app.swipe's library code.
package drag;

import android.view.View;

public abstract class DragCallback {
    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    public abstract int getViewHorizontalDragRange(View view);

    public abstract void onViewCaptured(View view, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int dx);

    public abstract void onViewReleased(View view, float xvel, float yvel);
}
