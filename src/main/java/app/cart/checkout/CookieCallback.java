/*
 * Logs, under a cookie-removal tag, whatever value a WebView ValueCallback receives.
 */
package app.cart.checkout;

import android.util.Log;
import android.webkit.ValueCallback;

public final class CookieCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        Log.d("CookieRemoved", "Cookie removed: " + value);
    }
}
