// Stand-in (bare declaration) for the transport runtime's creation context factory, reached only by transport.backend's library code.
package x2;

import android.content.Context;

public final class d_2 {
    public final Context a;
    public final d3.a_2 b;
    public final d3.a_2 c;

    public d_2(Context context, d3.a_2 wallClock, d3.a_2 monotonicClock) {
        this.a = context;
        this.b = wallClock;
        this.c = monotonicClock;
    }
}
