/*
 * WebView client for the payment page. It keeps non-web links out of the WebView and writes the
 * checkout host's cookie back before each page starts. On a load error it stops, steps back and
 * shows a connectivity dialog.
 */
package app.cart.checkout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.net.URISyntaxException;

import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.WebViewClientCustom;

public final class PaymentWebViewClient extends WebViewClientCustom {
    public final PaymentActivity activity;

    public PaymentWebViewClient(PaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Non-http links are not loaded here; for an intent link its browser fallback URL is opened instead
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Any URL not starting with http is not loaded, and true is returned. An intent URL with a
        // browser_fallback_url extra loads that fallback in the activity's WebView instead.
        // Example: a tel: link is dropped, and an unparsable intent URL is ignored.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            if (url.startsWith("intent")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                        activity.webView.loadUrl(fallbackUrl);
                    }
                } catch (URISyntaxException ignored) {
                }
            }
            return true;
        }
        // Returning false lets the WebView load http and https links itself.
        return false;
    }

    /**
     * Re-applies the checkout cookies before the page loads
     */

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieString = cookieManager.getCookie("https://checkout.thawani.om");
        CookieManager.getInstance().setCookie("https://checkout.thawani.om", cookieString);

        super.onPageStarted(view, url, favicon);

    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Failures from stopLoading are swallowed, so going back and the dialog still happen.
        try {
            view.stopLoading();
        } catch (Exception ignored) {
        }

        // Returns to the previous page only when history exists; otherwise the failed page stays.
        if (view.canGoBack()) {
            view.goBack();
        }


        Common.showMessageDialog(activity, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");

        super.onReceivedError(view, errorCode, description, failingUrl);

    }
}
