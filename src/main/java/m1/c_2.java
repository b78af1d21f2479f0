package m1;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import om.digitalorbits.qeyafah.cart.PaymentStatusActivity;

/**
 * Kind 29: the cart count could not be refetched after a paid order. The order is still done, so
 * PaymentStatusActivity returns responseDone as on success.
 */
public final class c_2 implements Response.ErrorListener {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("printStackTrace", "onResponse: " + error);
        PaymentStatusActivity activity = (PaymentStatusActivity) b;
        activity.progress.hideProgress();
        Intent intent = new Intent();
        intent.putExtra("responseDone", true);
        activity.setResult(2, intent);
        activity.finish();
    }
}
