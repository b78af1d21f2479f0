package util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's Volley request queue, made once on the application context.
 */
public class NetworkQueue {
    private static NetworkQueue instance;
    private final RequestQueue requestQueue;

    private NetworkQueue(Context context) {
        requestQueue = newRequestQueue(context.getApplicationContext());
    }

    public static synchronized NetworkQueue getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkQueue(context);
        }
        return instance;
    }

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context);
    }

    /** A library check under this class's shipped name, reached only by library internals. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public void add(Request request) {
        requestQueue.add(request);
    }

    public void addToRequestQueue(Request request) {
        add(request);
    }
}
