// Stand-in for Firebase Instance ID: push messaging is not rebuilt, so there is never a token.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

public final class FirebaseInstanceId {
    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return new FirebaseInstanceId();
    }

    /** none */
    public String getToken() {
        return null;
    }
}
