// Stand-in (bare declaration) for the transport runtime's WorkInitializer, reached only by androidx.activity.PostedTask's library code.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class WorkInitializer {
    public SynchronizationGuard guard;
}
