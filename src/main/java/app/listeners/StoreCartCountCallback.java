/*
 * Refreshes the cart badge on the store screen from a cart count response. Only status E0000
 * updates the shared StoreActivity.cartCount and the badge; other codes and parse failures change
 * nothing. The error path only logs and makes the sale type button clickable again.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import om.digitalorbits.qeyafah.home.StoreActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StoreCartCountCallback implements Response.Listener, Response.ErrorListener {

    public final StoreActivity activity;

    public StoreCartCountCallback(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObject) {
        JSONObject response = (JSONObject) responseObject;
        Log.d("JSONObjectResponse", "onResponse: " + response);
        if (!response.equals(null) || !response.equals("")) {
            try {
                JSONObject getStatus = response.getJSONObject("status");
                String getMessageCode = getStatus.getString("code");
                if (getMessageCode.equalsIgnoreCase("E0000")) {
                    // The static count is overwritten before the badge check, so other readers of
                    // StoreActivity.cartCount see the new value even when a zero count hides the
                    // badge. A non-integer value throws NumberFormatException, which is not caught
                    // here.
                    StoreActivity.cartCount = Integer.parseInt(response.get("cartCount").toString());
                    Log.d("cartCount", "onResponse: " + StoreActivity.cartCount );
                    // The badge is shown only for a count above zero. A zero count hides it.
                    if (StoreActivity.cartCount > 0) {
                        activity.cartCountText.setText(String.valueOf(StoreActivity.cartCount));
                        activity.cartCountText.setVisibility(View.VISIBLE);
                    } else {
                        activity.cartCountText.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors re-enable saleTypeButton but leave the badge and the count as they were.
        activity.saleTypeButton.setClickable(true);
        error.printStackTrace();
        Log.d("printStackTrace", "onResponse: " + error);
    }
}
