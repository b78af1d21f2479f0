/*
 * Shows an about screen: it sizes a full-display dimmed backdrop and a smaller content card, sends
 * a home-page API request through the app-wide request queue, and builds a bottom-sheet call
 * dialog with dial and WhatsApp actions for two numbers. Taps on the screen's images are routed
 * through onAboutImgsClick by view id, and each one opens an external page, a navigation app or
 * the call dialog. The call dialog is created in onCreate, so the call image only works after
 * onCreate has run.
 */
package om.digitalorbits.qeyafah.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.listeners.ScreenCallback;

import dialogs.CallDialog;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;

import org.json.JSONObject;

import base.BaseActivity;

import app.listeners.ActivityResponseHandler;
import app.listeners.HomeApiRequest;
import app.listeners.DialFirstNumberListener;
import app.listeners.DialSecondNumberListener;
import ui.WhatsappFirstNumberListener;
import ui.WhatsappSecondNumberListener;
import app.listeners.DismissDialogListener;

public class AboutUsActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public ConstraintLayout contentLayout;
    public View alphaBackLayout;
    /**
     * Built and wired in onCreate and stays null before that, which is why the call case in
     * onAboutImgsClick relies on onCreate having completed.
     */
    public CallDialog callDialog;

    /**
     * Dispatches on the clicked view's id; an id not listed in the switch does nothing.
     */
    public void onAboutImgsClick( View v) {
        switch (v.getId()) {
            case R.id.websiteImg:
                Intent viewWebSite = new Intent();
                viewWebSite.setAction(Intent.ACTION_VIEW);
                // CATEGORY_BROWSABLE limits the handlers to ones that accept links opened from a
                // browser-like context.
                viewWebSite.addCategory(Intent.CATEGORY_BROWSABLE);
                viewWebSite.setData(Uri.parse("https://store.example/home"));
                startActivity(viewWebSite);
                break;
            case R.id.callImg :
                callDialog.show();
                break;
            case R.id.aboutDO:
                Intent _dO = new Intent();
                _dO.setAction(Intent.ACTION_VIEW);
                _dO.addCategory(Intent.CATEGORY_BROWSABLE);
                _dO.setData(Uri.parse("http://www.developer.example"));
                startActivity(_dO);
                break;

            case R.id.locationImg:
                boolean isInstalled = false;
                try {
                    PackageManager pm = getPackageManager();
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so reaching the next line is what proves the maps app is installed.
                    pm.getApplicationInfo("com.google.android.apps.maps", 0);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
                Intent intent;
                if (isInstalled) {
                    // The navigation URI starts turn-by-turn directions in the installed maps app
                    // straight away, with no chooser.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=12.345678,45.678901"));
                } else {
                    // Without Google Maps, let the user pick any navigation app
                    intent = Intent.createChooser(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("geo:12.345678,45.678901" + "(" + "." + ")")),
                            "أختر تطبيق الملاحة");
                }
                // Starts either the direct navigation intent or the chooser, depending on the
                // install check above.
                startActivity(intent);
                break;
            case R.id.facebookImg:
                Intent _facebook = new Intent();
                _facebook.setAction(Intent.ACTION_VIEW);
                _facebook.addCategory(Intent.CATEGORY_BROWSABLE);
                _facebook.setData(Uri.parse("https://www.facebook.com/examplestore"));
                startActivity(_facebook);
                break;

            case R.id.instagramImg:
                Intent _insta = new Intent();
                _insta.setAction(Intent.ACTION_VIEW);
                _insta.addCategory(Intent.CATEGORY_BROWSABLE);
                _insta.setData(Uri.parse("https://www.instagram.com/examplestore"));
                startActivity(_insta);
                break;

            case R.id.twitterImg:
                Intent _twitter = new Intent();
                _twitter.setAction(Intent.ACTION_VIEW);
                _twitter.addCategory(Intent.CATEGORY_BROWSABLE);
                _twitter.setData(Uri.parse("https://twitter.com/examplestore/"));
                startActivity(_twitter);
                break;

            case R.id.snapchatImg:
                Intent _snapchat = new Intent();
                _snapchat.setAction(Intent.ACTION_VIEW);
                _snapchat.addCategory(Intent.CATEGORY_BROWSABLE);
                _snapchat.setData(Uri.parse("https://snapchat.com/add/examplestore"));
                startActivity(_snapchat);
                break;

            case R.id.youtubeImg:
                Intent _youtube = new Intent();
                _youtube.setAction(Intent.ACTION_VIEW);
                _youtube.addCategory(Intent.CATEGORY_BROWSABLE);
                _youtube.setData(Uri.parse("https://www.youtube.com/channel/examplestore"));
                startActivity(_youtube);
                break;

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        webView = findViewById(R.id.aboutWV);
        progressBar = findViewById(R.id.progressBar);
        contentLayout = findViewById(R.id.mainLay);
        alphaBackLayout = findViewById(R.id.alphoBackLay);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        // Reads the default display's pixel size so the backdrop and the card can be sized from
        // the real screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        // The backdrop is stretched to the whole display; requestLayout makes the changed params
        // take effect.
        alphaBackLayout.getLayoutParams().height = height;
        alphaBackLayout.getLayoutParams().width = width;
        alphaBackLayout.requestLayout();

        // The card is sized relative to the display, with truncating casts: a 1080×1920 display
        // gives a card 972 px wide and 1440 px high.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        params.height = (int) (height * 0.75);
        params.width = (int) (width * 0.9);
        contentLayout.setLayoutParams(params);

        // The spinner is made visible before the request is queued; nothing in this method hides
        // it again.
        progressBar.setVisibility(View.VISIBLE);
        String tag = "getHomePage";
        String url = getString(R.string.apiURL);
        final JSONObject jsonObject = new JSONObject();
        // Posts an empty JSON body to the apiURL string resource and hands the reply to a response
        // handler and a screen callback, both bound to this activity with codes 0 and 2.
        HomeApiRequest request = new HomeApiRequest(url, jsonObject,
                new ActivityResponseHandler(0, this),
                new ScreenCallback(2, this),
                0
        );
        // The "getHomePage" tag groups this request in the shared queue under a known name.
        QeyafahApp.getInstance().addToRequestQueue(request, tag);


        View dialogView;
        // Inflated with a null parent because the dialog becomes this view's container through
        // setContentView.
        dialogView = getLayoutInflater().inflate(R.layout.modal_bottomsheet_call, null);
        callDialog = new CallDialog(this);
        callDialog.setContentView(dialogView);
        // Outside taps and the back key cannot close the dialog, so the cancel button below is the
        // only close path wired here.
        callDialog.setCanceledOnTouchOutside(false);
        callDialog.setCancelable(false);
        Button bt_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        ImageView firstPhoneWhatsApp = (ImageView) dialogView.findViewById(R.id.firstNumWhatsapp);
        ImageView firstPhoneCall = (ImageView) dialogView.findViewById(R.id.firstNumCall);
        ImageView secondPhoneWhatsApp = (ImageView) dialogView.findViewById(R.id.secondNumWhatsapp);
        ImageView secondPhoneCall = (ImageView) dialogView.findViewById(R.id.secondNumCall);
        // Each action listener receives the activity so that it can reach its context and dialog.
        firstPhoneCall.setOnClickListener(new DialFirstNumberListener(AboutUsActivity.this));
        secondPhoneCall.setOnClickListener(new DialSecondNumberListener(AboutUsActivity.this));
        firstPhoneWhatsApp.setOnClickListener(new WhatsappFirstNumberListener(AboutUsActivity.this));
        secondPhoneWhatsApp.setOnClickListener(new WhatsappSecondNumberListener(AboutUsActivity.this));
        bt_cancel.setOnClickListener(new DismissDialogListener(AboutUsActivity.this));


    }

    /**
     * The close control behaves exactly like the system back action.
     */
    public void onCloseClick(View view) {
        onBackPressed();
    }
}
