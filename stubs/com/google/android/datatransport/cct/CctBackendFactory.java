// Stand-in (bare declaration) for the transport runtime's CctBackendFactory, reached only by MetadataBackendRegistry.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

public class CctBackendFactory {
    public TransportBackend create(CreationContext creationContext) {
        throw new UnsupportedOperationException();
    }
}
