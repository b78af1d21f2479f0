package om.digitalorbits.qeyafah.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import om.digitalorbits.qeyafah.R;

/**
 * Shows the shared progress dialog on each page start until hideCustomProgress is called. After
 * that, new loads show no dialog.
 */
public class WebViewClientCustom extends WebViewClient {
    Context mContext;
    CustomProgress customProgress;
    boolean isNotFinished;
    public WebViewClientCustom(Context mContext) {
        this.mContext = mContext;
        customProgress=CustomProgress.getInstance();
        isNotFinished=true;
    }
    public void hideCustomProgress(){
        customProgress.hideProgress();
        isNotFinished=false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        customProgress.hideProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // isNotFinished turns false only through hideCustomProgress, so until then every page
        // start, redirects included, opens a new dialog in place of the one before.
        if (isNotFinished){
            customProgress.hideProgress();
            customProgress.showProgress(mContext,mContext.getString(R.string.pleaseWait),false);
        }


    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Hides on errors too, so a failed load does not leave the dialog up.
        customProgress.hideProgress();
    }

    // keep redirects inside this WebView when a new url is loaded
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // True tells the WebView this client has handled the URL itself.
        return true;
    }
}
