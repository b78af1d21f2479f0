/*
 * Shows one product passed in the intent as a serialized "productObj" and lets the user add it to
 * the cart. onCreate fills the text views, loads the first image with Glide and limits the date
 * picker to the coming twelve months. Sale items go straight to addItemToCart. Other items first
 * slide up the date picker and call checkAvailability for today. Both requests lock the picker and
 * the button, then hand their results to callback objects that receive this activity. imagePaths,
 * built in onCreate, feeds the full-screen viewer opened by onAlbumClick.
 */
package om.digitalorbits.qeyafah.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.gallery.GalleryConfig;

import base.BaseActivity;

import app.listeners.AnimationStateListener;
import app.listeners.HomeApiRequest;
import app.listeners.JsonResponseListener;
import app.listeners.ProductDetailsCartCallback;
import app.listeners.ProductDetailsDateListener;
import app.listeners.ProductDetailsResponseCallback;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.cart.checkout.CartActionRequest;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;

import org.json.JSONObject;

import prefs.PreferenceStore;

import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public class ProductDetailsActivity extends BaseActivity {


    public ImageView productImage;
    public TextView nameText, descriptionText, priceText, oldPriceText, dateViewTitle, headerText;
    public Product product;
    public Button backButton, addToCartButton;
    /**
     * Set to true in onCreate only when the product's show type is "sale"; it is then checked
     * together with the button text when the picker is already open.
     */
    public boolean saleMode;
    public LinearLayout datePickerLayout;
    public ProgressBar progressBar;
    public View alphaBlackLayout;
    public ConstraintLayout dateHeaderLayout;
    public Animation slideDownAnimation, slideUpAnimation;
    public DatePicker datePicker;
    public RequestOptions imageRequestOptions;
    /**
     * Full image paths in the same order as the product's image list, built once in onCreate and
     * handed to the image viewer.
     */
    public ArrayList imagePaths;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        productImage = (ImageView) findViewById(R.id.image);
        nameText = (TextView) findViewById(R.id.productTypeTV);
        descriptionText = (TextView) findViewById(R.id.productDescTV);
        priceText = (TextView) findViewById(R.id.productPriceTV);
        oldPriceText = (TextView) findViewById(R.id.productOldPriceTV);
        dateViewTitle = (TextView) findViewById(R.id.dateViewTitleTV);
        headerText = (TextView) findViewById(R.id.headerTV);
        backButton = (Button) findViewById(R.id.backBtn);
        addToCartButton = (Button) findViewById(R.id.button);
        datePickerLayout = (LinearLayout) findViewById(R.id.datePikerLay);
        datePicker = (DatePicker) findViewById(R.id.dateSelectionCV);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        dateHeaderLayout = (ConstraintLayout) findViewById(R.id.dateHeaderLay);
        alphaBlackLayout = findViewById(R.id.alphaBlackLay);
        saleMode = false;
        imageRequestOptions = new RequestOptions()
                .centerCrop()
                .centerInside()
                .fitCenter()
                .priority(Priority.HIGH);
        // The instance is not kept; the static PreferenceStore getters used later in this class
        // are called after this constructor has run.
        new PreferenceStore(this);

        // Every later line of onCreate dereferences product, so the activity expects this extra to
        // be present.
        product = (Product) getIntent().getSerializableExtra("productObj");

        backButton.setText(getIntent().getStringExtra("productType"));
        headerText.setText( "الرمز " +product.getCode());
        imagePaths = new ArrayList();
        // Copies each image's full path so that the album viewer can page through all of them, not
        // only the first one shown here.
        for (int c = 0; c < product.getProductImgs().size(); c++) {
            imagePaths.add(product.getProductImgs().get(c).getFull_path());
        }
        RequestBuilder requestBuilder;
        if (product.getProductImgs().size() > 0) {
            RequestManager glideRequests = Glide.with(this);
            // The default options are set only on this branch, so only a real product image gets
            // the HIGH priority; the local no-image drawable is loaded without them.
            glideRequests.setDefaultRequestOptions(imageRequestOptions);
            requestBuilder = glideRequests.load(product.getProductImgs().get(0).getFull_path());
        } else {
            RequestManager glideRequests = Glide.with(this);
            requestBuilder = glideRequests.load(this.getResources().getDrawable(R.drawable.ic_noimage));
        }
        requestBuilder.into(productImage);
        // An empty or "0" new price means there is no discount, and only the regular price is
        // shown with a fixed suffix. Otherwise the regular price goes to the old-price view, which
        // is made visible, and the new price gets the suffix; for example price "10" and new price
        // "8" show 10 as old and 8 as current.
        if(product.getNewPrice().equalsIgnoreCase("") || product.getNewPrice().equalsIgnoreCase("0")){
            priceText.setText(product.getPrice() + " \u0631\u064a\u0627\u0644 \u0639\u0645\u0627\u0646\u0640\u064a");
        }else{
            oldPriceText.setText(product.getPrice());
            oldPriceText.setVisibility(View.VISIBLE);
            priceText.setText(product.getNewPrice() + " \u0631\u064a\u0627\u0644 \u0639\u0645\u0627\u0646\u0640\u064a");
        }

        if (product.getDescription().equalsIgnoreCase("")) {
            descriptionText.setText("لا يوجد وصف للمنتج");
        } else {
            descriptionText.setText(product.getDescription());
        }
        // The button label set here is the same literal that onAddtoCartClick compares the button
        // text against.
        if (product.getShowType().equalsIgnoreCase("sale")) {
            addToCartButton.setText("أضف إلى السلة");
            saleMode = true;
        }


        // The size name is compared with the literal text "null", not with a null reference, so
        // the suffix is left out only when the data carries that string.
        if (product.getSize().getName().equalsIgnoreCase("null")) {
            nameText.setText(product.getName());
        } else {
            nameText.setText(product.getName() + " | مقاس "  + product.getSize().getName());
        }

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The two listeners get the same activity and differ only by the index passed, 0 for
        // slide-up and 1 for slide-down.
        slideUpAnimation.setAnimationListener(new AnimationStateListener(this, 0));
        slideDownAnimation.setAnimationListener(new AnimationStateListener(this, 1));
        // The selectable range runs from the current moment to twelve months from now. init then
        // starts the picker on today's date and attaches the date-change listener.
        datePicker.setMinDate(new Date().getTime());
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        datePicker.setMaxDate(endDate.getTime().getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new ProductDetailsDateListener(this));

    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onAlbumClick(View v){
        if(imagePaths.size() > 0){
            ArrayList images = imagePaths;
            ProductDetailsResponseCallback imageLoader = new ProductDetailsResponseCallback(this);
            GalleryConfig viewerData = new GalleryConfig(images, imageLoader);
            ImageViewerDialog viewerDialog = new ImageViewerDialog(this, viewerData);
            if (!viewerData.images.isEmpty()) {
                viewerDialog.animateOpen = true;
                viewerDialog.dialog.show();
            } else {
                Log.w(getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
        }
    }

    /**
     * With no connection, only a message dialog is shown. Sale products are added at once if the
     * user is logged in, using a fixed date string, and open the login screen otherwise. Other
     * products need the picker: the first tap opens it and checks availability for today.
     */
    public void onAddtoCartClick(View view) {
        if (Common.isInternetConnected(this)) {
            if (product.getShowType().equalsIgnoreCase("sale")) {
                Intent intent;
                    if ((Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE)) {
                        addItemToCart("0000-00-00",product.getCode(),PreferenceStore.getValue("userSid").toString(),
                                PreferenceStore.getValue("token").toString());
                    } else {
                        intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }

            } else {
                if (datePickerLayout.getVisibility() == View.GONE) {
                    datePickerLayout.startAnimation(slideUpAnimation);
                    // Formats as zero-padded year-month-day with English digits, which is the date
                    // form sent to checkAvailability.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    Log.d("SimpleDateFormat", "onAddtoCartClick: "+format1.format(new Date().getTime()));

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Resets the picker to today each time it opens, so that the date shown
                    // matches the date whose availability is being checked.
                    datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    if ((Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE)) {
                        checkAvailability(product.getCode(),format1.format(new Date().getTime()),PreferenceStore.getValue("userSid").toString());
                    } else {
                        // A logged-out user is sent as the literal client value "false" instead of
                        // a user id.
                        checkAvailability(product.getCode(),format1.format(new Date().getTime()),"false");
                    }


                } else if (addToCartButton.getText().toString().equalsIgnoreCase("أضف إلى السلة") && saleMode) {
                    Intent intent;

                    if ((Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE)) {
                        // DatePicker months are zero-based, hence the +1. The parts are not
                        // zero-padded, so month index 2 and day 5 give year-3-5, unlike the padded
                        // format used for availability.
                        addItemToCart(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth(),product.getCode(),PreferenceStore.getValue("userSid").toString(),
                                PreferenceStore.getValue("token").toString());
                    } else {
                        intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }

            }

        } else {
            Common.showMessageDialog(this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }
    }

    /**
     * Posts a one-item cart request to the API URL. The session id travels as a separate argument
     * to CartActionRequest rather than in the JSON body. The progress bar is shown, and the picker
     * and button are disabled before queuing, so repeated taps cannot send duplicates.
     */
    public final void addItemToCart(String date, String productCode, String clientID, String sessionID) {


        progressBar.setVisibility(View.VISIBLE);
        datePicker.setEnabled(false);
        addToCartButton.setClickable(false);
        String url = getString(R.string.apiURL);
        HashMap<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("product", productCode);
        map.put("client", clientID);
        // Every add from this screen uses a quantity of exactly one.
        map.put("quantity", "1");
        JSONObject body = new JSONObject(map);
        CartActionRequest cartActionRequest = new CartActionRequest(url, body, new ProductDetailsCartCallback(this), new JsonResponseListener(3, this), sessionID, 2);
        QeyafahApp.getInstance().addToRequestQueue(cartActionRequest, "addItemToCart");

    }
    /**
     * Queues an availability check for the product code, date and client id under its own tag. It
     * locks the same controls as addItemToCart, and its results go to the two callback objects
     * built with this activity.
     */
    public final void checkAvailability(String productCode, String date, String clientID) {
        String url = getString(R.string.apiURL);
        HashMap<String, String> map = new HashMap<>();
        map.put("code", productCode);
        map.put("date", date);
        map.put("client", clientID);

        JSONObject body = new JSONObject(map);

        progressBar.setVisibility(View.VISIBLE);
        datePicker.setEnabled(false);
        addToCartButton.setClickable(false);

        HomeApiRequest cd = new HomeApiRequest(url, body, new ProductDetailsResponseCallback(this), new ProductDetailsCartCallback(this), 3);
        QeyafahApp.getInstance().addToRequestQueue(cd, "checkProductAvailability");

    }

    /**
     * Slides the picker away only when it is visible, and puts back the common button background.
     */
    public void onCloseDatepickerClick(View view) {
        if (datePickerLayout.getVisibility() == View.VISIBLE) {
            datePickerLayout.startAnimation(slideDownAnimation);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            addToCartButton.setBackground(getResources().getDrawable(R.drawable.common_btn_background));
        }
    }
}
