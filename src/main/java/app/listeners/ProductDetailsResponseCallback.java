/*
 * Applies the server's availability answer to the product details screen, and also serves as the
 * image binder that loads URL strings with Glide. E0000 shows the status message, sets saleMode
 * true and gives the button and date header their normal backgrounds. E0006 and E0009 show the
 * message with the unavailable button and the error header, and set saleMode false. Other codes
 * and parse failures leave the title, the backgrounds and saleMode unchanged. Every path ends with
 * the progress bar hidden and the date picker and button re-enabled.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import app.image.ImageViewBinder;

public final class ProductDetailsResponseCallback implements ImageViewBinder, Response.Listener {

    public final ProductDetailsActivity activity;

    public ProductDetailsResponseCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindImage(ImageView imageView, Object imageUrl) {
        // The image argument must be a String URL; any other type throws ClassCastException.
        String url = (String) imageUrl;
        Glide.with(activity).load(url).into(imageView);
    }

    @Override
    public void onResponse(Object responseObject) {
        JSONObject response = (JSONObject) responseObject;
        Log.d("JSONObjectResponse", "onResponse: " + response);
        if (response.equals(null) && response.equals("")) {
            activity.progressBar.setVisibility(View.GONE);
            activity.datePicker.setEnabled(true);
            activity.addToCartButton.setClickable(true);
            return;
        }
        try {
            JSONObject getStatus = response.getJSONObject("status");
            String statusCode = getStatus.getString("code");
            if (statusCode.equalsIgnoreCase("E0000")) {
                Log.d("JSONObjectstatus", "onResponse: " + getStatus);
                activity.dateViewTitle.setText(getStatus.getString("message"));
                activity.saleMode = true;
                // saleMode is set in the same branch as the backgrounds, so after a recognised
                // code the flag and the visible button state match.
                activity.addToCartButton.setBackground(activity.getResources().getDrawable(R.drawable.common_btn_background));
                activity.dateHeaderLayout.setBackground(activity.getResources().getDrawable(R.drawable.date_top_background));
            } else if (statusCode.equalsIgnoreCase("E0006")) {
                Log.d("JSONObjectstatus", "onResponse: " + getStatus);
                activity.dateViewTitle.setText(getStatus.getString("message"));
                activity.addToCartButton.setBackground(activity.getResources().getDrawable(R.drawable.unavailable_btn_background));
                activity.dateHeaderLayout.setBackground(activity.getResources().getDrawable(R.drawable.date_top_background_error));
                activity.saleMode = false;
            } else if (statusCode.equalsIgnoreCase("E0009")) {
                Log.d("JSONObjectstatus", "onResponse: " + getStatus);
                activity.dateViewTitle.setText(getStatus.getString("message"));
                activity.addToCartButton.setBackground(activity.getResources().getDrawable(R.drawable.unavailable_btn_background));
                activity.dateHeaderLayout.setBackground(activity.getResources().getDrawable(R.drawable.date_top_background_error));
                activity.saleMode = false;
            }
        } catch (JSONException e) {
            // A parse failure is only logged. Execution then falls through, so the controls below
            // are still re-enabled.
            e.printStackTrace();
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.datePicker.setEnabled(true);
        activity.addToCartButton.setClickable(true);
    }
}
