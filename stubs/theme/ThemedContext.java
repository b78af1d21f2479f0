// Stand-in for AppCompat's ContextThemeWrapper.
package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Wraps a context with a theme using the platform ContextThemeWrapper, not AppCompat's class.
 */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int theme) {
        super(base, theme);
    }
}
