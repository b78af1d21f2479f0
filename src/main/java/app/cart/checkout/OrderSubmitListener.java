/*
 * Click handler for a dialog that posts one cart entry's sid and client to the API with the stored
 * token, then closes the dialog.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.view.View;

import app.ui.ResponseHandler;

import java.util.HashMap;

import om.digitalorbits.qeyafah.R;

import util.NetworkQueue;
import prefs.PreferenceStore;

import org.json.JSONObject;

public final class OrderSubmitListener implements View.OnClickListener {
    public final CartSaleFragment fragment;
    public final CartItem item;
    public final int requestCode;
    public final AlertDialog dialog;

    public OrderSubmitListener(CartSaleFragment fragment, CartItem item, int requestCode, AlertDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.requestCode = requestCode;
        this.dialog = dialog;
    }

    /**
     * The progress indicator is shown before the request is queued, and the dialog is dismissed
     * right after queueing without waiting for any response. The request carries a ResponseHandler
     * built from requestCode, 5 and the fragment, plus a CartActionHandler with code 0. The
     * fragment must stay attached for getString and getContext.
     */
    @Override
    public void onClick(View v) {
        CartEntry order = item.order;
        String sid = order.sid;
        // The token is read from PreferenceStore at click time, not when the dialog was built.
        String token = PreferenceStore.get("token").toString();

        fragment.progress.showProgress(fragment.getContext(), fragment.getString(R.string.pleaseWait), false);

        String url = fragment.getString(R.string.apiURL);
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", sid);
        params.put("client", order.client);
        JSONObject jsonBody = new JSONObject(params);

        CartRequest2 request = new CartRequest2(
                url,
                jsonBody,
                new ResponseHandler(requestCode, 5, fragment),
                new CartActionHandler(fragment, 0),
                token,
                0
        );

        NetworkQueue.getInstance(fragment.getContext()).add(request);
        dialog.dismiss();
    }
}
