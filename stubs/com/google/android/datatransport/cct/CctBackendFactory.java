// Stand-in (bare declaration) for the transport runtime's CctBackendFactory, reached only by transport.backend's library code.
package com.google.android.datatransport.cct;

import transport.backend.BackendInstance;

public class CctBackendFactory {
    public BackendInstance create(x2.b_2 creationContext) {
        throw new UnsupportedOperationException();
    }
}
