// Stand-in (bare declaration) for an AppCompat drawable, reached only by androidx.activity.PostedTask's library code.
package f;

import android.graphics.drawable.Drawable;

public abstract class h_2 extends Drawable {
    public void a(boolean value) {
        throw new UnsupportedOperationException();
    }
}
