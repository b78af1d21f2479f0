/*
 * On click, posts a deleteItemFromCart request (type 0) for the item's sid and client with the
 * stored token, and shows progress. It closes the confirm dialog at once without waiting for the
 * reply. The reply goes to ResponseHandler along with the row position.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.view.View;

import java.util.HashMap;

import util.NetworkQueue;
import prefs.PreferenceStore;
import app.ui.ResponseHandler;
import om.digitalorbits.qeyafah.R;

import org.json.JSONObject;

public final class DeleteItemListener implements View.OnClickListener {
    public final CartItem item;
    public final CartRentFragment fragment;
    public final AlertDialog dialog;
    /**
     * Row position in the adapter list, handed to the success handler.
     */
    public final int position;

    public DeleteItemListener(CartRentFragment context, CartItem item, int position, AlertDialog dialog) {
        this.fragment = context;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CartEntry deleteItem = item.order;
        String itemSid = deleteItem.sid;
        // Read through the static getValue; a missing token makes toString() throw.
        String cartToken = PreferenceStore.getValue("token").toString();
        fragment.progress.showProgress(fragment.getContext(), fragment.getString(R.string.pleaseWait), false);
        String deleteUrl = fragment.getString(R.string.apiURL);
        HashMap<String, String> deleteParams = new HashMap<>();
        deleteParams.put("sid", itemSid);
        deleteParams.put("client", deleteItem.client);

        JSONObject jsonRequest = new JSONObject(deleteParams);

        CartRequest jsRequest = new CartRequest(deleteUrl, jsonRequest,
                new ResponseHandler(position, 4, this.fragment), new CartCallback2(this.fragment, 0), cartToken, 0);

        NetworkQueue.getInstance(fragment.getContext()).addToRequestQueue(jsRequest);
        dialog.dismiss();
    }
}
