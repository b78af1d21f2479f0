// Stand-in for FirebaseApp: push messaging is an outside service, not rebuilt.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void checkNotDeleted() {
    }

    /**
     * The key is fixed here, whereas Firebase derives it from the app's name and app ID.
     */
    public String getPersistenceKey() {
        return "[DEFAULT]";
    }
}
