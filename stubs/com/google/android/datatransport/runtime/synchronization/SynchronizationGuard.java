// Stand-in (bare declaration) for the transport runtime's SynchronizationGuard, reached only by androidx.activity.PostedTask's library code.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
}
