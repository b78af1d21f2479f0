// Stand-in (bare declaration) for the transport runtime's TransportBackend, reached only by MetadataBackendRegistry.
package com.google.android.datatransport.runtime.backends;

public interface TransportBackend {
}
