/*
 * Serves CartRentFragment as Volley success listener, error listener and row-click callback at
 * once. onRowClick opens a full-screen viewer over the clicked item's product images. onResponse
 * copies cartCount into HomeActivity when the status code is E0000. onErrorResponse chooses its
 * reaction from mode, the type given at construction.
 */
package app.cart.checkout;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.gallery.GalleryConfig;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.ProductImg;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public final class CartResponseHandler implements Response.ErrorListener, Response.Listener, CartCallback {
    public final CartRentFragment fragment;

    /**
     * <h1>CartResponseHandler JAVA Class</h1>
     * This is cart response handler class
     *
     * @param fragment - Fragment
     * @param type     - Selects how a request error is shown
     */
    public CartResponseHandler(CartRentFragment fragment, int type) {
        this.mode = type;
        this.fragment = fragment;
    }


    /**
     * Method called when user selects full screen image
     *
     * @param position Position of the selected cart item row
     */
    @Override
    public void onRowClick(int position) {

        // The position must point at a CartItem row; a CartHeaderItem there throws
        // ClassCastException.
        CartItem item = (CartItem) fragment.cartListInSection.get(position);
        fragment.imagePaths = new ArrayList<>();
        // Collects each image's full path, replacing any list left by an earlier click.
        for (int i = 0; i < item.order.product.getProductImgs().size(); i++) {
            fragment.imagePaths.add(((ProductImg) item.order.product.getProductImgs().get(i)).getFull_path());
        }

        //  show image gallery
        if (fragment.imagePaths.size() > 0) {
            // Build the viewer over the item's images; an empty list is only logged
            ArrayList<String> imagePaths = fragment.imagePaths;
            Context context = fragment.getActivity();
            // The type-3 callback is handed to the viewer config as its image loader.
            CartCallback2 imageLoader = new CartCallback2(fragment, 3);
            GalleryConfig viewerData = new GalleryConfig(imagePaths, imageLoader);
            ImageViewerDialog viewer = new ImageViewerDialog(context, viewerData);
            if (!viewerData.images.isEmpty()) {
                viewer.animateOpen = true;
                viewer.dialog.show();
            } else {
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }

        }
    }

    @Override
    public void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        if (!response.equals(null) || !response.equals("")) {
            try {
                JSONObject status = response.getJSONObject("status");
                String statusCode = status.getString("code");
                // Only status code E0000 updates the count. Example:
                // {"status":{"code":"E0000"},"cartCount":"3"} sets it to 3. A missing status, code
                // or cartCount key raises JSONException, which is printed and otherwise ignored.
                if (statusCode.equalsIgnoreCase("E0000")) {
                    HomeActivity.cartCount = Integer.parseInt(response.get("cartCount").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Method called when failed to load response
     *
     * @param error Error
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        // Mode 0, used by the payment request, shows a retry dialog, hides progress and makes the
        // list clickable again. Every other mode, including 3 from the cart load, shows the empty
        // layout and hides progress.
        switch (mode) {
            default:
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.progress.hideProgress();
                break;

            case 0:
                Common.showMessageDialog(fragment.getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                fragment.progress.hideProgress();
                fragment.cartRV.setClickable(true);
                break;

        }
    }

    /**
     * Fixed at construction and read only by onErrorResponse.
     */
    public final int mode;
}
