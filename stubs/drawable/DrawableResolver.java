// Stand-in for AppCompat's AppCompatResources.
package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {
    public static Drawable getDrawable(Context context, int id) {
        // Plain platform lookup, without AppCompat's compatibility handling.
        return context.getDrawable(id);
    }
}
