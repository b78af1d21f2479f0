// Stand-in (bare declaration) for the transport runtime's SQLiteEventStore (its event store and SynchronizationGuard), reached only by androidx.activity.PostedTask's library code.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class SQLiteEventStore implements SynchronizationGuard {
    public Object runCriticalSection(k5.d_2 criticalSection) {
        throw new UnsupportedOperationException();
    }
}
