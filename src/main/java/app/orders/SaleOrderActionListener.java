/*
 * Handles taps on rows of the MyOrdersFragment list, with the fixed type choosing the action and
 * the position indexing the shared orders list. Type 0 opens the order details screen. Type 1
 * checks connectivity, then shows a confirmation whose yes button hands off to
 * SaleOrderCancelListener. Any other type shows the gift recipient's name and phone. Each tap
 * builds a new dialog.
 */
package app.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.AlertController;
import app.ui.AppAlertDialog;
import app.ui.ResponseHandler;
import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.profile.MyOrderDetailsActivity;
import om.digitalorbits.qeyafah.utils.Common;

public final class SaleOrderActionListener implements OrderActionListener {
    /**
     * Fixed when the listener is constructed; the switch below treats 0 and 1 specially and every
     * other value as the gift view.
     */
    public final int type;
    public final MyOrdersFragment fragment;
    /**
     * Looked up with ArrayList.get, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList orders;

    public SaleOrderActionListener(MyOrdersFragment fragment, ArrayList orders, int type) {
        this.type = type;
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public final void onItemClick(int position) {
        switch (type) {
            case 0: {
                Order order = (Order) orders.get(position);
                Intent intent = new Intent(fragment.getActivity(), MyOrderDetailsActivity.class);
                // The whole Order is placed under the "orderObj" key of the intent that starts the
                // details activity.
                intent.putExtra("orderObj", order);
                fragment.startActivity(intent);
            }
            break;
            case 1: {
                // Without a connection, the else branch shows only a message dialog and no
                // confirmation appears.
                if (Common.isInternetConnected(fragment.getContext())) {
                    String orderID = ((Order) orders.get(position)).orderId;
                    AppAlertDialog customDialog = new ResponseHandler(fragment.getContext()).create();
                    View alertDialogView = fragment.getLayoutInflater().inflate(R.layout.confirm_alert_dialog_custom, null);
                    View titleTV = (TextView) alertDialogView.findViewById(R.id.titleTV);
                    TextView messageTV = (TextView) alertDialogView.findViewById(R.id.messageTV);
                    titleTV.setVisibility(View.GONE);
                    Button okBtn = (Button) alertDialogView.findViewById(R.id.yesBtn);
                    Button cancelBtn = (Button) alertDialogView.findViewById(R.id.noBtn);

                    // The prompt embeds the order id in a question asking whether to cancel it,
                    // and the buttons are relabelled yes and no.
                    messageTV.setText("هل ترغب بألغاء الطلب رقم " + orderID + " ؟");
                    okBtn.setText("نعم");
                    cancelBtn.setText("لا");
                    // Yes passes the fragment, dialog, order id and position to
                    // SaleOrderCancelListener; no merely dismisses.
                    okBtn.setOnClickListener(new SaleOrderCancelListener(fragment, customDialog, orderID, position));
                    cancelBtn.setOnClickListener(new SaleDismissListener(customDialog));
                    AlertController controller = customDialog.controller;
                    // The controller is pointed at the inflated view, with a zero layout id and no
                    // spacing, so the dialog shows this layout unchanged.
                    controller.view = alertDialogView;
                    controller.viewLayoutResId = 0;
                    controller.hasViewSpacing = false;
                    // Back presses and outside touches cannot close it; only the button listeners
                    // do.
                    customDialog.setCancelable(false);
                    // A transparent window background keeps the default dialog frame from showing
                    // behind the custom layout.
                    customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customDialog.show();

                } else {
                    Common.showMessageDialog(fragment.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
                }
            }
            break;
            default: {
                // Recipient name and mobile come from the tapped Order and fill the nameTV and
                // phoneTV fields of is_gift_dialog.
                String name = ((Order) orders.get(position)).giftName;
                String phone = ((Order) orders.get(position)).giftMobile;
                int defaultType = MyOrdersFragment.DEFAULT_TYPE;
                MyOrdersFragment rentOrdersFragment = fragment;
                rentOrdersFragment.getClass();

                final AlertDialog dialog = new AlertDialog.Builder(rentOrdersFragment.getContext()).create();
                final View dialogs = rentOrdersFragment.getLayoutInflater().inflate(R.layout.is_gift_dialog, null);

                TextView titleTV = (TextView) dialogs.findViewById(R.id.nameTV);
                TextView messageTV = (TextView) dialogs.findViewById(R.id.phoneTV);
                titleTV.setText(name);
                messageTV.setText(phone);

                Button okButton = (Button) dialogs.findViewById(R.id.confirmOrder);
                Button cancelButton = (Button) dialogs.findViewById(R.id.button3);

                // Confirming only closes the dialog; this branch makes no network call.
                okButton.setOnClickListener(new SaleGiftDismissListener(dialog));

                dialog.setView(dialogs);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }
}
