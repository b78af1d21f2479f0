// Stand-in (bare declaration) for Glide's resource weak reference, reached only by androidx.activity.PostedTask's library code.
package y1;

import java.lang.ref.WeakReference;

public final class b_2 extends WeakReference<Object> {
    public b_2(Object referent) {
        super(referent);
    }
}
