/*
 * Receives the payment page's result through a JavaScript interface and opens
 * PaymentStatusActivity with request code 1. onData hides the web client's progress and reads
 * data.status from the JSON string. For "paid" in any case, it forwards that status and
 * data.amount; any other status is forwarded as "canceled" with amount "0". Bad JSON or a missing
 * key ends in onBackPressed.
 */
package app.cart.checkout;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.cart.PaymentStatusActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentJsBridge {
    public final PaymentActivity activity;

    public PaymentJsBridge(PaymentActivity activity) {
        this.activity = activity;
    }


    /**
     * Method Called when you got response from the web page
     *
     * @param data onData parameter
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onData(final String data) {
        // Runs on a WebView background thread, not the main thread, as JavascriptInterface methods
        // do.
        Log.d("JsResponse", "onData: " + data);
        try {
            activity.webClient.hideCustomProgress();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            String status = jsonObject.getJSONObject("data").getString("status");
            // Example: {"data":{"status":"PAID","amount":"12.5"}} matches here and passes status
            // "PAID" and amount "12.5".
            if (status.equalsIgnoreCase("paid")) {

                Intent statusInt = new Intent(activity, PaymentStatusActivity.class);
                JSONObject jsonObject2 = null;
                try {
                    jsonObject2 = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                statusInt.putExtra("status", jsonObject2.getJSONObject("data").getString("status"));
                JSONObject jsonObject3 = null;
                try {
                    jsonObject3 = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                statusInt.putExtra("amount", jsonObject3.getJSONObject("data").getString("amount"));

                activity.startActivityForResult(statusInt, 1);

            } else {
                Intent statusInt = new Intent(activity, PaymentStatusActivity.class);
                statusInt.putExtra("status", "canceled");
                statusInt.putExtra("amount", "0");

                activity.startActivityForResult(statusInt, 1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException thrown above, including the rethrown parse failure, leaves the
            // payment screen.
            activity.onBackPressed();
        }

    }
}
