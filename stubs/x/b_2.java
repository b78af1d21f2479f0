// Stand-in for AndroidX ContextCompat under its short name.
package x;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
    /** getDrawable */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
