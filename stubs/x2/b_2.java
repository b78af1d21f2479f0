// Stand-in (bare declaration) for the transport runtime's CreationContext, reached only by transport.backend's library code.
package x2;

import android.content.Context;

public final class b_2 {
    public b_2(Context context, d3.a_2 wallClock, d3.a_2 monotonicClock, String backendName) {
    }
}
