/*
 * On click, checks connectivity and a non-empty field, then posts the trimmed code as a
 * checkValidDiscountCode request (type 2). Progress is shown while it runs, and the reply goes to
 * the discount ResponseHandler together with the code.
 */
package app.cart.checkout;

import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;

import util.NetworkQueue;
import app.discount.ResponseHandler;
import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

public final class DiscountApplyListener implements View.OnClickListener {
    /**
     * Sent as the Authorization header, not as the discount code itself.
     */
    public final String discountCode;
    public final CartRentFragment fragment;
    public final EditText discountField;

    public DiscountApplyListener(CartRentFragment fragment, EditText discountField, String discountSecurityCode) {
        this.fragment = fragment;
        this.discountField = discountField;
        this.discountCode = discountSecurityCode;
    }

    @Override
    public void onClick(View view) {
        if (Common.isInternetConnected(fragment.getContext())) {
            // Tests the raw text, so a field holding only spaces passes and is sent as an empty
            // code after trim.
            if (discountField.getText().length() != 0) {
                String discountD = this.discountField.getText().toString().trim();
                String tokenD = this.discountCode;
                fragment.progress.showProgress(fragment.getContext(), "الرجاء الإنتظار", false);
                String url = fragment.getString(R.string.apiURL);
                HashMap<String, String> params = new HashMap<>();
                params.put("code", discountD);
                JSONObject jsonRequest = new JSONObject(params);

                CartRequest jsObjRequest = new CartRequest(url, jsonRequest,
                        new ResponseHandler(fragment, discountD, 10), new CartCallback2(fragment, 1), tokenD, 2);

                // Allows 30000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                NetworkQueue.getInstance(fragment.getContext()).addToRequestQueue(jsObjRequest);
            } else {
                Common.showMessageDialog(fragment.getActivity(), "ادخل رمز الخصم", "", "حسنا");
            }
        } else {
            Common.showMessageDialog(fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }

    }
}
