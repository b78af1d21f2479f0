// Stand-in for FirebaseMessaging: push messaging is not rebuilt; its token task never succeeds.
package com.google.firebase.messaging;

import t4.f_2;
import v3.n_2;

public final class FirebaseMessaging {
    /** the token task */
    public final n_2 e = new n_2();
    /** the auto-init flag holder */
    public final AutoInit b = new AutoInit();

    public static FirebaseMessaging getInstance(f_2 app) {
        return new FirebaseMessaging();
    }

    public static final class AutoInit {
        /** initialize */
        public void g() {
        }
    }
}
