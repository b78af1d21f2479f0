// Stand-in (bare declaration) for Material's SwipeDismissBehavior, reached only by SwipeDismissCallback's and SettleRunnable's library code beside it.
package com.google.android.material.behavior;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    public ViewDragHelper viewDragHelper;
    public int swipeDirection;
    public float dragDismissThreshold;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;

    public boolean canSwipeDismissView(View view) {
        throw new UnsupportedOperationException();
    }
}
