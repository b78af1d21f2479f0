// Stand-in (bare declaration) for FirebaseInstallations, reached only by androidx.activity.PostedTask's library code.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static Object lockGenerateFid;

    public void doRegistrationOrRefresh(boolean forceRefresh) {
        throw new UnsupportedOperationException();
    }
}
