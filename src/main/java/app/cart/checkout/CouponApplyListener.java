/*
 * Sends the discount code typed in the checkout dialog when Apply is tapped. The trimmed code is
 * posted as {"code": ...} through CartRequest2 kind 2 (checkValidDiscountCode). ResponseHandler
 * kind 11 receives a success reply, and CartActionHandler kind 1 handles a failure by resetting
 * the dialog's discount display.
 */
package app.cart.checkout;

import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

import app.discount.ResponseHandler;
import util.NetworkQueue;

public final class CouponApplyListener implements View.OnClickListener {
    public final CartSaleFragment fragment;
    public final EditText couponField;
    public final String token;

    public CouponApplyListener(CartSaleFragment fragment, EditText couponField, String token) {
        this.fragment = fragment;
        this.couponField = couponField;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        // Connection is checked first, then a non-empty field. The length test uses the raw text,
        // so a field of only spaces passes and is sent as an empty code after trim.
        if (Common.isInternetConnected(fragment.getContext()))
            if (couponField.getText().length() != 0) {
                String discountCode = couponField.getText().toString().trim();
                String token = this.token;
                // A non-cancelable progress indicator covers the request; the error callback hides
                // it.
                fragment.progress.showProgress(fragment.getContext(), "الرجاء الإنتظار", false);
                HashMap map = new HashMap<>();
                map.put("code", discountCode);
                CartRequest2 jsonOblig4 = new CartRequest2(
                        fragment.getString(R.string.apiURL),
                        new JSONObject(map),
                        new ResponseHandler(fragment, discountCode, 11),
                        new CartActionHandler(fragment, 1),
                        token,
                        2
                );

                // The timeout is raised to 30 seconds, while Volley's default retry count and
                // backoff multiplier are kept.
                jsonOblig4.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // The request goes through the shared NetworkQueue instance for this context.
                NetworkQueue.getInstance(fragment.getContext()).add(jsonOblig4);

            } else
                Common.showMessageDialog(fragment.getActivity(), "ادخل رمز الخصم", "", "حسنا");
        else
            Common.showMessageDialog(fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");

    }
}
