/*
 * Handles the add-to-cart response on the product details screen. Status code E0000 slides the
 * date picker layout down, shows the server message and copies cartCount into both the
 * StoreActivity and HomeActivity static counters. Any other code only shows the message, and a
 * JSON parse failure shows a generic error dialog. Every outcome, including network errors, ends
 * by hiding the progress bar and re-enabling the date picker and the add-to-cart button.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductDetailsCartCallback implements Response.Listener, Response.ErrorListener {

    public final ProductDetailsActivity activity;

    public ProductDetailsCartCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObject) {
        JSONObject response = (JSONObject) responseObject;
        if (response.equals(null) && response.equals("")) {
            Common.showMessageDialog(activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "تم");
        } else
            try {
                JSONObject getStatus = response.getJSONObject("status");
                if (getStatus.getString("code").equalsIgnoreCase("E0000")) {
                    Log.d("JSONObjectstatus", "onResponse: " + getStatus);
                    activity.datePickerLayout.startAnimation(activity.slideDownAnimation);
                    Common.showMessageDialog(activity, getStatus.getString("message"), "", "تم");
                    // The chained assignment gives both screens the same count. A cartCount that
                    // is not an integer throws NumberFormatException, which the JSONException
                    // handler does not catch.
                    StoreActivity.cartCount =
                            HomeActivity.cartCount =
                                    Integer.parseInt(response.get("cartCount").toString());
                } else {
                    Common.showMessageDialog(activity, getStatus.getString("message"), "", "تم");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Common.showMessageDialog(activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "تم");
            }
        // Runs after the try for every server response, so the controls can be used again whatever
        // the status was.
        activity.progressBar.setVisibility(View.GONE);
        activity.datePicker.setEnabled(true);
        activity.addToCartButton.setClickable(true);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.datePicker.setEnabled(true);
        activity.addToCartButton.setClickable(true);
        error.printStackTrace();
        Log.d("printStackTrace", "onResponse: " + error);
    }
}
