// Stand-in (bare declaration) for AndroidX ViewCompat's view map, reached only by androidx.activity.PostedTask's library code.
package g0;

import java.util.WeakHashMap;

public final class v0_2 {
    public static WeakHashMap a;
}
