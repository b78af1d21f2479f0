package om.digitalorbits.qeyafah.app;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import util.NetworkQueue;
import prefs.PreferenceStore;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.JsonObjectRequest;

import t4.f_2;

import v3.n_2;

public class QeyafahApp extends Application {
    public RequestQueue mRequestQueue;
    public static QeyafahApp mInstance;

    @Override
    public final void onCreate() {
        super.onCreate();

        //Preference feature
        new PreferenceStore(QeyafahApp.this);

        //Firebase feature
        f_2.e(QeyafahApp.this);

        String fcmToken = FirebaseInstanceId.getInstance(f_2.b()).g();
        Log.d("getFCMToken", "getFCMToken: " + (fcmToken == null ? "could-not-get-fcm-token" : "token received"));

        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(f_2.b());
        }
        n_2 task = firebaseMessaging.e;
        task.i(v3.j_2.a, new b3.e_2());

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
            mRequestQueue = NetworkQueue.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
