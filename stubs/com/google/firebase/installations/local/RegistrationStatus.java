// Stand-in (bare declaration) for Firebase's PersistedInstallation.RegistrationStatus, reached only by app.discount.ResponseHandler's library code.
package com.google.firebase.installations.local;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION
}
