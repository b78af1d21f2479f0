// Stand-in for FirebaseMessaging: push messaging is not rebuilt; its token task never succeeds.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    /** the token task, which never completes */
    public final Task tokenTask = new Task() {
    };
    public final AutoInit autoInit = new AutoInit();

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return new FirebaseMessaging();
    }

    public static final class AutoInit {
        public void initialize() {
        }
    }
}
