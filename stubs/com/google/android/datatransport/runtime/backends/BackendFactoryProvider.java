// Stand-in (bare declaration) for the transport runtime's MetadataBackendRegistry.BackendFactoryProvider (the backend factory lookup), reached only by MetadataBackendRegistry.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;
import com.google.android.datatransport.cct.CctBackendFactory;

public final class BackendFactoryProvider {
    public BackendFactoryProvider(Context context) {
    }

    public CctBackendFactory get(String name) {
        throw new UnsupportedOperationException();
    }
}
