/*
 * Shows the phone number that is waiting for an OTP, starts a resend countdown, and hands OTP
 * entry, resend clicks and server replies to listener classes that work through the public fields
 * and static helpers here. sendOtpRequest posts the name, email and mobile taken from the
 * launching intent, adds the typed code when addOtp is true, and routes the reply to
 * OtpResponseHandler. fetchCartCount posts a client key together with a cart token and routes the
 * reply to LoginResponseListener. The listeners read the fields that onCreate fills, so those
 * fields must be set before any listener fires.
 */
package om.digitalorbits.qeyafah.login;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import login.otp.OtpTextWatcher;

import java.util.HashMap;
import java.util.Map;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.utils.CustomProgress;

import org.json.JSONObject;

import app.cart.checkout.CartActionRequest;

import app.callback.OtpResponseHandler;

import login.otp.OtpErrorListener;
import login.otp.OtpRequest;
import login.otp.CloseDialogClickListener;
import login.otp.LoginResponseListener;
import login.otp.OtpVerifyListener;
import login.otp.ResendOtpClickListener;
import login.otp.ResendCountdownTimer;

import base.BaseActivity;

public class ValidateOtpActivity extends BaseActivity {
    public Button counterButton;
    public int counter;
    public EditText otpET;
    public CustomProgress progress;
    public TextView phoneNumberTV;

    public String mobile, name, email;
    public boolean isRegistration;

    public void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_otp);

        counterButton = (Button) findViewById(R.id.counterBtn);
        otpET = (EditText) findViewById(R.id.otpET);
        phoneNumberTV = (TextView) findViewById(R.id.phoneNumberTV);
        progress = CustomProgress.getInstance();

        PreferenceStore preferenceStore = new PreferenceStore(this);

        // LoginActivity and RegisterActivity both set the mobile extra, but only RegisterActivity
        // sets name and email, so those two are read only when isRegistration is true and stay
        // null otherwise.
        mobile = getIntent().getStringExtra("mobile");

        isRegistration = getIntent().getBooleanExtra("isRegistration", false);
        if (isRegistration) {
            name = getIntent().getStringExtra("name");
            email = getIntent().getStringExtra("email");
        }

        phoneNumberTV.setText(mobile);
        progress = CustomProgress.getInstance();
        // The value 60000 is both kept in the public counter field and handed to
        // ResendCountdownTimer.
        counter = 60000;
        new ResendCountdownTimer(this, counter).start();

        // watches the entered OTP
        otpET.addTextChangedListener(new OtpTextWatcher(3, this));
        // The resend button starts disabled; its click listener is attached now, but a disabled
        // button does not deliver clicks to it.
        counterButton.setEnabled(false);
        counterButton.setOnClickListener(new ResendOtpClickListener(this));
    }

    /**
     * Static and taking the activity explicitly, so that listener classes can call it. With addOtp
     * false the body carries only name, email and mobile; with true the current otpET text is
     * added under "otp". Both cases use the same URL and the same queue tag.
     */
    public static void sendOtpRequest(ValidateOtpActivity validateOtpActivity, boolean addOtp){
        // registration request
        validateOtpActivity.progress.showProgress(validateOtpActivity, validateOtpActivity.getString(R.string.pleaseWait), false);
        String apiURL = validateOtpActivity.getString(R.string.apiURL);
        Map<String, String> objParam = new HashMap<>();
        objParam.put("name", validateOtpActivity.name);
        objParam.put("email", validateOtpActivity.email);
        objParam.put("mobile", validateOtpActivity.mobile);
        if (addOtp)
            objParam.put("otp", validateOtpActivity.otpET.getText().toString());

        JSONObject jsonObject = new JSONObject(objParam);
        // OtpResponseHandler receives the same addOtp flag that decided whether the code was
        // included.
        OtpRequest jsObjRequest = new OtpRequest(
                apiURL,
                jsonObject,
                new OtpResponseHandler(validateOtpActivity, addOtp),
                new OtpErrorListener(validateOtpActivity, 0),
                0
        );
        QeyafahApp.getInstance().addToRequestQueue(jsObjRequest, "register2");
    }

    /**
     * Sends the key under "client", while cartToken is passed to CartActionRequest separately from
     * the JSON body, along with LoginResponseListener and OtpVerifyListener in that order.
     */
    public static void fetchCartCount(ValidateOtpActivity validateOtpActivity, String Key, String cartToken) {
        String apiURL = validateOtpActivity.getString(R.string.apiURL);
        Map<String, String> objParam = new HashMap<>();
        objParam.put("client", Key);
        JSONObject jsonObject = new JSONObject(objParam);
        CartActionRequest jsObjRequest = new CartActionRequest(
                apiURL,
                jsonObject,
                new LoginResponseListener(validateOtpActivity),
                new OtpVerifyListener(validateOtpActivity),
                cartToken,
                4
        );
        QeyafahApp.getInstance().addToRequestQueue(jsObjRequest, "getCartCount");
    }

    /**
     * Builds a custom-layout alert with the title hidden, showing only a message and one button.
     * The dialog cannot be cancelled by back or outside taps, so CloseDialogClickListener on the
     * button is its only shown way to close. The transparent window background lets the layout's
     * own shape show through.
     */
    public final void showAlertDialog(String message, String buttonText) {
        // Create the dialog
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        // set the custom layout
        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.alert_dialog_custom, null);

        final TextView titleTV = v.findViewById(R.id.titleTV);
        TextView messageTV = v.findViewById(R.id.messageTV);
        titleTV.setVisibility(View.GONE);

        Button confirmOrder = v.findViewById(R.id.confirmOrder);
        titleTV.setText("");
        messageTV.setText(message);
        confirmOrder.setText(buttonText);
        confirmOrder.setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.setView(v);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
