/*
 * Validates the checkout dialog and hands the order to CartSaleFragment.submitOrder. When the gift
 * toggle in isSelected[0] is on, a recipient name and a phone of at least 8 characters are
 * required. Each failed check marks its field and keeps the dialog open. A valid gift order passes
 * flag "1" with the name and phone; a plain order passes "0" with empty strings.
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import om.digitalorbits.qeyafah.utils.Common;

public final class OrderConfirmListener implements View.OnClickListener {
    public final CartSaleFragment fragment;
    /**
     * Shared with the checkbox toggle listener; index 0 is read at click time, so the latest
     * toggle state decides.
     */
    public final boolean[] isSelected;
    public final EditText giftName;
    public final EditText giftPhone;
    public final AlertDialog mAlertDialog;
    /**
     * CartActionHandler passes the user sid from preferences into this field.
     */
    public final String orderId;
    public final String token;

    public OrderConfirmListener(CartSaleFragment fragment, boolean[] isSelected, EditText giftName, EditText giftPhone, AlertDialog mAlertDialog, String orderId, String token, int position) {
        this.fragment = fragment;
        this.isSelected = isSelected;
        this.giftName = giftName;
        this.giftPhone = giftPhone;
        this.mAlertDialog = mAlertDialog;
        this.orderId = orderId;
        this.token = token;
    }

    @Override
    public void onClick(View v) {
        // Offline taps only show a connection message; the dialog stays open and nothing is
        // submitted.
        if (Common.isInternetConnected(fragment.getContext())) {
            if (isSelected[0]) {
                if (giftName.getText().toString().length() == 0) {
                    giftName.setError("أدخل الإسم");
                    giftName.requestFocus();
                    return;
                } else if (giftPhone.getText().toString().length() < 8) {
                    giftPhone.setError("أدخل رقم هاتف مكون من 8 أرقام");
                    giftPhone.requestFocus();
                    return;
                } else {

                    // The dialog is dismissed before submitting, so a later failure is reported
                    // outside it.
                    mAlertDialog.dismiss();
                    CartSaleFragment.submitOrder(this.fragment, orderId, "1", this.giftName.getText().toString(), this.giftPhone.getText().toString(), token);
                }
            } else {
                mAlertDialog.dismiss();
                CartSaleFragment.submitOrder(this.fragment, orderId, "0", "", "", token);
            }

        } else
            Common.showMessageDialog(fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");

    }
}
