// Stand-in (bare declaration) for AppCompat's DrawableContainer, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableContainer extends Drawable {
    public void animate(boolean schedule) {
        throw new UnsupportedOperationException();
    }
}
