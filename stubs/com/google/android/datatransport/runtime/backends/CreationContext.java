// Stand-in (bare declaration) for the transport runtime's CreationContext, reached only by MetadataBackendRegistry.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContext {
    public CreationContext(Context context, Clock wallClock, Clock monotonicClock, String backendName) {
    }
}
