// Stand-in (bare declaration) for Glide's active resources cleaner, reached only by androidx.activity.PostedTask's library code.
package y1;

import java.lang.ref.ReferenceQueue;

public final class c_2 {
    public ReferenceQueue c;

    public void b(b_2 reference) {
        throw new UnsupportedOperationException();
    }
}
