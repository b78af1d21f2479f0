// Stand-in (bare declaration) for a named transport backend, reached only by transport.backend's library code.
package store;

import android.content.Context;

public final class NamedBackend {
    public NamedBackend(int version, Context context, String name) {
    }
}
