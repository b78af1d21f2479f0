// Stand-in (bare declaration) for Material's SwipeDismissBehavior, reached only by app.swipe's library code.
package com.google.android.material.behavior;

import android.view.View;
import dragging.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
    public int c;
    public float d;
    public float e;
    public float f;

    public boolean s(View view) {
        throw new UnsupportedOperationException();
    }
}
