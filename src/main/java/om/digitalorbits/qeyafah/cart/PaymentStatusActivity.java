/*
 * Shows the result of a payment from the status and amount intent extras. A "paid" status shows a
 * success message and the amount in Omani rial; any other status shows a failure message in red
 * and hides the amount. Leaving the screen, by back or OK, depends on the status. After a paid
 * payment it shows a progress dialog and sends the client id, with the stored token, in a
 * CartActionRequest through the shared queue. Otherwise it returns responseDone=false with result
 * code 2 and finishes.
 */
package om.digitalorbits.qeyafah.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listeners.ScreenCallback;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.Locale;

import app.listeners.CartCountErrorListener;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.utils.CustomProgress;

import org.json.JSONObject;

import base.BaseActivity;

import app.cart.checkout.CartActionRequest;

public class PaymentStatusActivity extends BaseActivity {

    public TextView messageView, amountView;
    /**
     * Set once in onCreate and read again in onBackPressed to choose how the screen is left.
     */
    public String status, amount;
    public CustomProgress progress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);

        LottieAnimationView paymentAnim = findViewById(R.id.lottieAnimStatus);
        messageView = findViewById(R.id.paymentMsgTV);
        amountView = findViewById(R.id.totalPaymentTV);
        progress = CustomProgress.getInstance();

        status = getIntent().getStringExtra("status");
        amount = getIntent().getStringExtra("amount");

        // Compared ignoring case, so "PAID" and "Paid" also count as success.
        if(status.equalsIgnoreCase("paid")){
            messageView.setText(getString(R.string.paymentDone));
            // The amount is parsed as a double and printed with three decimals using English
            // digits. For example, "12.5" becomes "12.500", followed by the rial label.
            amountView.setText(String.format(Locale.ENGLISH, "%.3f", Double.parseDouble(amount)) + " " + getString(R.string.omaniRial));
        }else{
            messageView.setText(getString(R.string.paymentNotDone));
            amountView.setVisibility(View.GONE);
            messageView.setTextColor(getResources().getColor(R.color.redPayment));
        }

    }

    @Override
    public final void onBackPressed() {
        if(status.equalsIgnoreCase("paid")){
            // The user id and token are read from PreferenceStore as objects and turned into
            // strings with toString.
            String userId = PreferenceStore.get("userSid").toString();
            String token = PreferenceStore.get("token").toString();
            // Shown before the request is queued, while the cart request is running.
            progress.showProgress(PaymentStatusActivity.this, getString(R.string.pleaseWait), false);
            String URL = getString(R.string.apiURL);
            HashMap<String, String> params = new HashMap<>();
            params.put("client", userId);

            // The request body holds only the client id. The token goes to the CartActionRequest
            // constructor, and responses go to ScreenCallback and CartCountErrorListener, both
            // given this activity.
            CartActionRequest request = new CartActionRequest(URL, new JSONObject(params), new ScreenCallback(1, this), new CartCountErrorListener(29, this), token, 0);
            QeyafahApp.getInstance().addToRequestQueue(request, "getCartCount");
        }else{
            // A failed payment reports responseDone=false with result code 2, the same pair that
            // PaymentActivity.onActivityResult forwards to its caller.
            Intent intent = new Intent();
            intent.putExtra("responseDone", false);
            setResult(2, intent);
            finish();
        }
    }

    /**
     * Uses the same exit path as the back button.
     */
    public void onOkClick(View view) {
        onBackPressed();
    }

}
