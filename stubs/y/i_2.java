// Stand-in for AndroidX ResourcesCompat under its short name.
package y;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class i_2 {
    /** getDrawable */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
