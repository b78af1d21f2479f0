// Stand-in (bare declaration) for Play services' TaskCompletionSource, reached only by androidx.activity.PostedTask's library code.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public boolean trySetResult(Object result) {
        throw new UnsupportedOperationException();
    }

    public boolean trySetException(Exception error) {
        throw new UnsupportedOperationException();
    }
}
