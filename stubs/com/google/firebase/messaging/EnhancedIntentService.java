// Stand-in (bare declaration) for Firebase messaging's EnhancedIntentService, reached only by app.discount.ResponseHandler's library code.
package com.google.firebase.messaging;

import android.content.Intent;

public class EnhancedIntentService {
    public void finishTask(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
