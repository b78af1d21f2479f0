// Stand-in (bare declaration) for Firebase Instance ID's WithinAppServiceConnection and its BindRequest (an intent with its timeout), reached only by androidx.activity.PostedTask's library code.
package com.google.firebase.iid;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class WithinAppServiceConnection {
    public static final class BindRequest {
        public Intent intent;
        public final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    }
}
