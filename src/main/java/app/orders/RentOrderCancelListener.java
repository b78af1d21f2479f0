/*
 * Runs when the user confirms a rent order cancellation. It closes the confirmation dialog and
 * shows the fragment's progress bar. It then queues a RentOrdersRequest with action 1, so the
 * headers name cancelOrder. The JSON body carries the stored client id and the order id.
 */
package app.orders;

import android.view.View;

import java.util.HashMap;

import om.digitalorbits.qeyafah.R;

import org.json.JSONObject;

import app.ui.AppAlertDialog;
import app.ui.ResponseHandler;
import util.NetworkQueue;
import prefs.PreferenceStore;
import app.listeners.ScreenCallback;

public final class RentOrderCancelListener implements View.OnClickListener {
    public final RentOrdersFragment fragment;
    public final AppAlertDialog dialog;
    public final String orderId;
    public final int position;

    public RentOrderCancelListener(RentOrdersFragment fragment, AppAlertDialog dialog, String orderId, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String userSid = PreferenceStore.get("userSid").toString();
        String token = PreferenceStore.get("token").toString();
        RentOrdersFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.VISIBLE);
        String url = fragment.getString(R.string.apiURL);
        HashMap hashMap = new HashMap();
        hashMap.put("client", userSid);
        hashMap.put("order", orderId);
        JSONObject jsonObject = new JSONObject(hashMap);

        // The row position goes to the ResponseHandler with code 6, and the ScreenCallback in the
        // error slot receives the same code.
        RentOrdersRequest request = new RentOrdersRequest(
                url,
                jsonObject,
                new ResponseHandler(position, 6, fragment),
                new ScreenCallback(6, fragment),
                token,
                1
        );
        NetworkQueue.getInstance(fragment.getContext()).add(request);
    }
}
