/*
 * Shows the stored user name and routes taps on the profile menu. The cart, orders and
 * edit-profile rows open their screens, and the logout row asks for confirmation in a custom
 * dialog. The name is refreshed on every resume, so a change saved in EditProfileActivity appears
 * on return.
 */
package om.digitalorbits.qeyafah.profile;

import app.orders.LogoutConfirmListener;
import app.orders.DismissDialogListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.AppAlertDialog;
import app.ui.ResponseHandler;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.cart.CartActivity;

import base.BaseActivity;

public class ProfileActivity extends BaseActivity {

    public TextView userNameTV;

    /**
     * One handler serves all the rows and chooses by view id; unknown ids return early, so
     * startActivity is never reached with a null intent.
     */
    public void onProfileListClicked(View v) {
        Intent myIntent = null;
        switch (v.getId()) {
            // Logout shows a two-button confirmation and returns without starting an activity.
            // LogoutConfirmListener handles yes and DismissDialogListener handles no.
            case R.id.logoutLay:
                AppAlertDialog confirmDialog = new ResponseHandler(this).create();
                View dialogView = getLayoutInflater().inflate(
                        R.layout.confirm_alert_dialog_custom,
                        null
                );
                TextView titleTV = dialogView.findViewById(R.id.titleTV);
                TextView messageTV = dialogView.findViewById(R.id.messageTV);
                titleTV.setVisibility(View.GONE);
                Button yesBtn = dialogView.findViewById(R.id.yesBtn);
                Button noBtn = dialogView.findViewById(R.id.noBtn);
                messageTV.setText("هل تود تسجيل الخروج؟");
                yesBtn.setText("نعم");
                noBtn.setText("لا");
                yesBtn.setOnClickListener(new LogoutConfirmListener(this, confirmDialog));
                noBtn.setOnClickListener(new DismissDialogListener(confirmDialog));
                confirmDialog.setView(dialogView);
                // Not cancelable, so the dialog closes only through its buttons' listeners.
                confirmDialog.setCancelable(false);
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                confirmDialog.show();
                return;
            case R.id.cartLay:
                myIntent = new Intent(this, CartActivity.class);
                break;
            case R.id.ordersLay:
                myIntent = new Intent(this, MyOrdersActivity.class);
                break;
            case R.id.editProfileLay:
                myIntent = new Intent(this, EditProfileActivity.class);
                break;
            default:
                return;
        }
        startActivity(myIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        userNameTV = findViewById(R.id.userNameTV);
        PreferenceStore preferenceStore = new PreferenceStore(this);
    }

    public void onProfileBackClick(View v) {
        onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so the name reflects edits made while this screen sat
        // in the back stack.
        userNameTV.setText(PreferenceStore.getValue("name").toString());
    }
}
