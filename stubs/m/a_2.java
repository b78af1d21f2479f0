// Stand-in (bare declaration) for the transport runtime's backend factory lookup, reached only by transport.backend's library code.
package m;

import android.content.Context;
import com.google.android.datatransport.cct.CctBackendFactory;

public final class a_2 {
    public a_2(Context context) {
    }

    public CctBackendFactory q(String name) {
        throw new UnsupportedOperationException();
    }
}
