/*
 * Hosts the payment page in a WebView. The start URL and a check-payment URL come from intent
 * extras, and all cookies are cleared before anything loads. When online, the page loads with
 * JavaScript enabled, PaymentWebViewClient set as the client and PaymentJsBridge exposed to
 * scripts as "Android". Back presses are posted to the WebView as a PostedTask instead of
 * finishing the screen directly. A child screen's result with request code 1 and result code 2 is
 * passed up with its responseDone flag, and then the screen finishes.
 */
package om.digitalorbits.qeyafah.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.PostedTask;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;

import base.BaseActivity;

import app.cart.checkout.CookieCallback;
import app.cart.checkout.PaymentJsBridge;
import app.cart.checkout.PaymentWebViewClient;

public class PaymentActivity extends BaseActivity {

    public WebView webView;
    /**
     * Read from the launching intent; it is null if the extra is missing.
     */
    public String webViewUrl;
    public String checkPaymentUrl;
    /**
     * Created only on the online path, so it stays null when there is no connection.
     */
    public PaymentWebViewClient webClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        webViewUrl = getIntent().getStringExtra("webViewUrl");
        checkPaymentUrl = getIntent().getStringExtra("checkPaymentUrl");
        webView = findViewById(R.id.paymentWV);
        // Clears every cookie before the payment page loads; CookieCallback receives the
        // completion later, not before this line returns.
        CookieManager.getInstance().removeAllCookies(new CookieCallback());

        if (Common.isInternetConnected(PaymentActivity.this)) {
            webClient = new PaymentWebViewClient(PaymentActivity.this, this);
            webView.setWebViewClient(webClient);
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(webViewUrl);
            // Page scripts reach PaymentJsBridge through the global name Android.
            webView.addJavascriptInterface(new PaymentJsBridge(this), "Android");
        } else {
            // When offline, nothing loads: the user sees only an Arabic notice asking them to
            // check their data connection, with an OK button.
            Common.showMessageDialog(PaymentActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // Back handling is deferred to a task posted on the WebView's queue; the activity is not
        // finished here.
        webView.post(new PostedTask(23, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is forwarded; any other result is ignored and
        // this screen stays open. The responseDone flag is copied (false if the extra is missing),
        // returned with result code 2, and the screen finishes.
        if (requestCode == 1) {
            if (resultCode == 2) {
                Intent intent;
                if (data.getBooleanExtra("responseDone", false)) {
                    intent = new Intent();
                    intent.putExtra("responseDone", true);
                } else {
                    intent = new Intent();
                    intent.putExtra("responseDone", false);
                }
                setResult(2, intent);
                finish();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies only the new intent's data URI onto the current intent and keeps its extras, so
        // later getIntent().getData() calls see the newest URI.
        getIntent().setData(intent.getData());
    }

}
