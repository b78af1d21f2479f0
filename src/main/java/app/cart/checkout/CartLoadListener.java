/*
 * Handles the cart screen's image viewing, cart-count reply and load errors for the shared
 * CartSaleFragment. A row tap gathers the full_path of each of the item's product images and opens
 * an image viewer over them. A success reply copies the server's cartCount into
 * HomeActivity.cartCount. Errors are reported according to kind.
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

public final class CartLoadListener implements Response.ErrorListener, Response.Listener, CartCallback {
    // Selects the error behaviour of this instance
    public final int kind;
    public final CartSaleFragment fragment;

    public CartLoadListener(CartSaleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRowClick(int position) {
        // The row is cast to CartItem, so a tap on a header row throws ClassCastException.
        CartItem item = (CartItem) this.fragment.rowList.get(position);

        // The fragment's image list is replaced on each tap. A product with no images leaves it
        // empty, and no viewer opens.
        this.fragment.cartItems = new ArrayList<>();
        for (int i = 0; i < item.order.product.getProductImgs().size(); i++) {
            this.fragment.cartItems.add(((ProductImg) item.order.product.getProductImgs().get(i)).getFull_path());
        }
        if (this.fragment.cartItems.size() > 0) {
            ArrayList images = this.fragment.cartItems;
            Context context = this.fragment.getActivity();
            // The handler is used only through bindImage, which does not read kind, so the 3 does
            // not change how images load.
            CartActionHandler imageLoader = new CartActionHandler(this.fragment, 3);
            GalleryConfig builderData = new GalleryConfig(images, imageLoader);
            ImageViewerDialog viewer = new ImageViewerDialog(context, builderData);
            // open the image viewer only when there is something to show
            if (!builderData.images.isEmpty()) {
                viewer.animateOpen = true;
                viewer.dialog.show();
            } else {
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        if (!response.equals(null) || !response.equals("")) {
            try {
                JSONObject statusObject = response.getJSONObject("status");
                // On code E0000, cartCount is read whatever its JSON type and parsed from its
                // text. For example, 4 or "4" both set the count to 4.
                if (statusObject.getString("code").equalsIgnoreCase("E0000")) {

                    HomeActivity.cartCount = Integer.parseInt(response.get("cartCount").toString());

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kind 0 shows a try-later dialog, hides progress and makes the cart list clickable again;
        // any other kind shows the empty view and hides progress.
        switch (this.kind) {

            default:
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.progress.hideProgress();
                break;
            case 0:

                Common.showMessageDialog(this.fragment.getActivity(), "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");

                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                this.fragment.progress.hideProgress();
                this.fragment.cartRecyclerView.setClickable(true);
                break;
        }


    }

}
