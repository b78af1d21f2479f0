// Stand-in (bare declaration) for AndroidX ViewCompat's view map, reached only by app.swipe's library code.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static WeakHashMap weakMap;
}
