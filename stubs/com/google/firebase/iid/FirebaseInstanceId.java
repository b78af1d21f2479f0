// Stand-in for Firebase Instance ID: push messaging is not rebuilt, so there is never a token.
package com.google.firebase.iid;

import t4.f_2;

public final class FirebaseInstanceId {
    public static FirebaseInstanceId getInstance(f_2 app) {
        return new FirebaseInstanceId();
    }

    /** getToken: none */
    public String g() {
        return null;
    }
}
