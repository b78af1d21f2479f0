package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import om.digitalorbits.qeyafah.cart.PaymentStatusActivity;

/**
 * Kind 29: the cart count could not be refetched after a paid order. The order is still done, so
 * PaymentStatusActivity returns responseDone as on success.
 */
public final class CartCountErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public CartCountErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("printStackTrace", "onResponse: " + error);
        PaymentStatusActivity activity = (PaymentStatusActivity) target;
        activity.progress.hideProgress();
        Intent intent = new Intent();
        intent.putExtra("responseDone", true);
        activity.setResult(2, intent);
        activity.finish();
    }
}
