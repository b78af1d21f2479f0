// Stand-in (bare declaration) for Firebase's PersistedInstallationEntry and its Builder, reached only by app.discount.ResponseHandler's library code.
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {
    public static int h;
    /** firebaseInstallationId */
    public String a;
    /** registrationStatus */
    public RegistrationStatus b;
    /** authToken */
    public String c;
    /** refreshToken */
    public String d;
    /** expiresInSecs */
    public long e;
    /** tokenCreationEpochInSecs */
    public long f;
    /** fisError */
    public String g;

    public static final class Builder {
        /** firebaseInstallationId */
        public String a;
        /** authToken */
        public String c;
        /** refreshToken */
        public String d;
        /** expiresInSecs */
        public long e;
        /** tokenCreationEpochInSecs */
        public long f;
        /** fisError */
        public String g;

        public Builder setRegistrationStatus(RegistrationStatus status) {
            throw new UnsupportedOperationException();
        }

        public PersistedInstallationEntry build() {
            throw new UnsupportedOperationException();
        }
    }
}
