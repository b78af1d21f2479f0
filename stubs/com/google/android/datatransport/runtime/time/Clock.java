// Stand-in (bare declaration) for the transport runtime's Clock, reached only by the transport runtime's library code (MetadataBackendRegistry, transport.backend.BackendSupplier).
package com.google.android.datatransport.runtime.time;

public interface Clock {
}
