/*
 * Confirms the rent order from a dialog. When online, it checks the gift option in dialogCheck[0]
 * and, for gifts, validates the receiver's name and mobile. It then dismisses the dialog and calls
 * CartRentFragment.requestPayment with isGift "1" or "0".
 */
package app.cart.checkout;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import om.digitalorbits.qeyafah.utils.Common;

public final class RentConfirmListener implements View.OnClickListener {

    public final String client;
    public final String date;
    public final String token;

    /**
     * A one-element array read at click time, so toggles made after construction count.
     */
    public final boolean[] dialogCheck;
    public final CartRentFragment fragment;
    public final EditText nameField;
    public final EditText mobileField;
    public final AlertDialog dialog;

    public RentConfirmListener(CartRentFragment fragment, boolean[] dialogCheck,
                        EditText name, EditText mobile, AlertDialog dialog,
                        String client, String deliveryTime, String token, int type) {

        this.fragment = fragment;
        this.dialogCheck = dialogCheck;
        this.nameField = name;
        this.mobileField = mobile;
        this.dialog = dialog;
        this.client = client;
        this.date = deliveryTime;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        if (Common.isInternetConnected(fragment.getContext())) {
            if (dialogCheck[0]) {
                // Gift orders need a non-empty name and a mobile of at least 8 characters; the
                // first failing field gets an error and focus, and nothing is sent. Example:
                // "9123456" (7 characters) is rejected and "91234567" passes; length counts
                // characters, not digits.
                if (nameField.getText().toString().length() == 0) {
                    nameField.setError("أدخل الإسم");
                    nameField.requestFocus();
                } else if (mobileField.getText().toString().length() < 8) {
                    mobileField.setError("أدخل رقم هاتف مكون من 8 أرقام");
                    mobileField.requestFocus();
                } else {
                    dialog.dismiss();
                    CartRentFragment.requestPayment(fragment, client, date, "1",
                            nameField.getText().toString(), mobileField.getText().toString(), token
                    );

                }
            } else {
                dialog.dismiss();
                // Non-gift orders send an empty receiver name and mobile.
                CartRentFragment.requestPayment(fragment, client, date, "0", "", "", token);
            }
        } else {
            Common.showMessageDialog(fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }


    }
}
