// Stand-in for AndroidX ResourcesCompat.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * This always calls the themed Resources.getDrawable, unlike AndroidX, which drops the theme below
 * API 21.
 */
public final class ResourcesCompat {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
