// Stand-in for Play services' Task: push messaging is not rebuilt, so no task completes (no push token).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    /** never called back, as the task never succeeds */
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return this;
    }
}
