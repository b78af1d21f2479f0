/*
 * Serves several screens through one object: each interface method casts target to the screen it
 * expects, and kind matters only where a method switches on it. onResponse turns a getCartCount
 * reply into a count, stores it in static cart counters and updates the caller. onErrorResponse
 * hides a progress bar and shows a retry dialog. onPositionSelected and bindImage ignore kind.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import app.image.ImageViewBinder;
import app.listeners.OnPositionSelectedListener;
import app.orders.MyOrdersFragment;
import app.orders.RentOrdersFragment;

import om.digitalorbits.qeyafah.cart.PaymentStatusActivity;
import om.digitalorbits.qeyafah.home.AboutUsActivity;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.profile.MyOrderDetailsActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class for several of the app's callbacks: kind picks the behaviour and the type of target.
 * Kind 1 is the cart count after a paid order (PaymentStatusActivity), 2 the about page's error
 * (AboutUsActivity), 3 a product tap (HomeActivity), 4 the cart count (MainActivity), 5 the image
 * viewer's loading (MyOrderDetailsActivity), 6 and 7 a failed cancel (RentOrdersFragment,
 * MyOrdersFragment).
 */
public final class ScreenCallback implements Response.Listener, Response.ErrorListener, OnPositionSelectedListener, ImageViewBinder {
    public final int kind;
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The cart count of a getCartCount reply, or -1 when the reply is not a success. */
    private static int cartCount(JSONObject response) throws JSONException {
        // Missing status or code keys throw JSONException, which onResponse catches; the code
        // match ignores case, so "e0000" also counts as success.
        if (response.getJSONObject("status").getString("code").equalsIgnoreCase("E0000")) {
            // toString then parseInt accepts the count as a number or a string: 3 and "3" both
            // give 3, while 3.5 throws NumberFormatException.
            return Integer.parseInt(response.get("cartCount").toString());
        }
        return -1;
    }

    @Override
    public void onResponse(Object response) {
        try {
            // The count is parsed before the switch, so a malformed reply skips both branches and
            // reaches the catch below.
            int count = cartCount((JSONObject) response);
            switch (kind) {
                case 1:
                    PaymentStatusActivity statusActivity = (PaymentStatusActivity) target;
                    statusActivity.progress.hideProgress();
                    // A failed status gives -1, which leaves the counters as they were but still
                    // finishes with the success result.
                    if (count >= 0) {
                        HomeActivity.cartCount = StoreActivity.cartCount = count;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("responseDone", true);
                    // Result code 2 with responseDone true matches what CartCountErrorListener
                    // returns, so the caller sees the same outcome either way.
                    statusActivity.setResult(2, intent);
                    statusActivity.finish();
                    return;
                default:
                    MainActivity mainActivity = (MainActivity) target;
                    if (count >= 0) {
                        // Only HomeActivity's counter is updated here; StoreActivity.cartCount
                        // changes only on the kind 1 path.
                        HomeActivity.cartCount = count;
                        // the same badge that onResume draws
                        mainActivity.cartCountText.setText(count > 0 ? String.valueOf(count) : "");
                        // A count of 0 hides the badge (empty text, GONE), while 5 shows "5".
                        mainActivity.cartCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                    return;
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            // After a parse failure kind 1 only hides its progress, so PaymentStatusActivity
            // neither sets a result nor finishes.
            if (kind == 1) {
                ((PaymentStatusActivity) target).progress.hideProgress();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("printStackTrace", "onResponse: " + error);
        // Kinds other than 2 and 6 take the default branch and cast target to MyOrdersFragment.
        switch (kind) {
            case 2:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) target;
                aboutUsActivity.progressBar.setVisibility(View.GONE);
                Common.showMessageDialog(aboutUsActivity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                return;
            case 6:
                RentOrdersFragment rentOrdersFragment = (RentOrdersFragment) target;
                rentOrdersFragment.progressBar.setVisibility(View.GONE);
                Common.showMessageDialog(rentOrdersFragment.getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                return;
            default:
                MyOrdersFragment myOrdersFragment = (MyOrdersFragment) target;
                myOrdersFragment.progressBar.setVisibility(View.GONE);
                Common.showMessageDialog(myOrdersFragment.getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                return;
        }
    }

    /** Kind 3: opens the tapped product of the rent list, labelled with the shown category. */
    @Override
    public void onPositionSelected(int position) {
        HomeActivity homeActivity = (HomeActivity) target;
        // An empty list or a negative position opens nothing.
        if (homeActivity.products.size() > 0 && position >= 0) {
            Intent intent = new Intent(homeActivity, ProductDetailsActivity.class);
            intent.putExtra("productObj", (Product) homeActivity.products.get(position));
            // productType carries the header's current text, so the details screen shows the
            // category that was on screen.
            intent.putExtra("productType", homeActivity.headerText.getText().toString());
            homeActivity.startActivity(intent);
        }
    }

    /** Kind 5: loads one of the order's image URLs into the viewer's page. */
    @Override
    public void bindImage(ImageView imageView, Object imageUrl) {
        MyOrderDetailsActivity activity = (MyOrderDetailsActivity) target;
        // Glide.with(activity) ties the request to the activity's lifecycle, and imageUrl must be
        // a String or the cast throws.
        Glide.with(activity).load((String) imageUrl).into(imageView);
    }
}
