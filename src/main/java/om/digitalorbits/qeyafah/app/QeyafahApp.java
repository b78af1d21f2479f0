/*
 * Sets up app-wide services when the process starts and provides one shared Volley request queue.
 * onCreate initialises the preference store and Firebase, logs whether an FCM token was available,
 * and attaches TokenSuccessListener to the messaging token task. Only after that does it publish
 * itself through the static mInstance. Screens reach the app through getInstance() and send JSON
 * requests through addToRequestQueue, which builds the queue on first use.
 */
package om.digitalorbits.qeyafah.app;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import util.NetworkQueue;
import prefs.PreferenceStore;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.JsonObjectRequest;

public class QeyafahApp extends Application {
    /**
     * Stays null until the first addToRequestQueue call, which creates it; every later request
     * reuses it.
     */
    public RequestQueue mRequestQueue;
    /**
     * Assigned as the last step of onCreate, so getInstance returns null until onCreate has
     * finished.
     */
    public static QeyafahApp mInstance;

    @Override
    public final void onCreate() {
        super.onCreate();

        //Preference feature
        new PreferenceStore(QeyafahApp.this);

        //Firebase feature
        FirebaseApp.initializeApp(QeyafahApp.this);

        String fcmToken = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getToken();
        // Only whether a token exists is logged, never the token value itself.
        Log.d("getFCMToken", "getFCMToken: " + (fcmToken == null ? "could-not-get-fcm-token" : "token received"));

        FirebaseMessaging firebaseMessaging;
        // The messaging instance is looked up while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        // TokenSuccessListener callbacks are delivered on the main thread executor.
        firebaseMessaging.tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TokenSuccessListener());

        mInstance = this;
    }

    public static synchronized QeyafahApp getInstance() {
        return mInstance;
    }

    /**
     * Adds the specified request to the global queue, creating the queue on first use.
     *
     * @param req request to enqueue
     * @param tag String
     */
    public final void addToRequestQueue(JsonObjectRequest req, String tag) {
        // the tag is checked but not applied to the request
        TextUtils.isEmpty(tag);
        VolleyLog.d("Adding request to queue: %s", req.getUrl());
        if (mRequestQueue == null) {
            // Built with the application context, so the long-lived queue is not tied to any
            // single screen.
            mRequestQueue = NetworkQueue.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
