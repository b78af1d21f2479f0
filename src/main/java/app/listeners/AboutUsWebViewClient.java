/*
 * WebView client for the about-us page. On a load error it stops loading, steps back in history
 * when it can, and shows a connection-check dialog before handing off to the base client.
 */
package app.listeners;

import android.webkit.WebView;

import om.digitalorbits.qeyafah.home.AboutUsActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.WebViewClientCustom;

public final class AboutUsWebViewClient extends WebViewClientCustom {
    public final ActivityResponseHandler owner;
    public AboutUsWebViewClient(final ActivityResponseHandler owner, final AboutUsActivity aboutUsActivity) {
        super(aboutUsActivity);
        this.owner = owner;
    }
    @Override
    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        // stopLoading can throw during teardown, and the exception is swallowed so the back
        // navigation and dialog still run.
        try {
            webView.stopLoading();
        }
        catch (Exception exception) {}
        if (webView.canGoBack()) {
            webView.goBack();
        }
        // The dialog goes to owner.target, so the owner must wrap an AboutUsActivity or this cast
        // fails.
        Common.showMessageDialog((AboutUsActivity) this.owner.target, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
