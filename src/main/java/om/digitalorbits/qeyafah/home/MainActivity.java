/*
 * Serves as the app's landing screen: a bouncing image, entry points to profile, about, favorites,
 * cart, the rent categories and the store, plus a cart badge. When the user is logged in and
 * online, onCreate queues a cart request with the stored client id and token, and its callbacks
 * get this activity. onResume draws the badge from the static HomeActivity.cartCount. Back press
 * opens a confirmation dialog, and performBackPressed lets its Yes listener carry out the normal
 * back action.
 */
package om.digitalorbits.qeyafah.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ScreenCallback;

import base.BaseActivity;
import app.cart.checkout.CartActionRequest;
import app.listeners.DialogDismissClickListener;
import app.listeners.DialogHomeClickListener;
import app.listeners.JsonResponseListener;
import prefs.PreferenceStore;

import app.ui.AlertController;
import app.ui.AppAlertDialog;
import app.ui.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

/**
 * Holds the badge, bounce image and animation as public fields.
 */
public class MainActivity extends BaseActivity {

    public TextView cartCountText;
    public ImageView bounceImage;
    public Animation bounceAnim;

    // lets outside listeners run the default back behaviour after the exit confirmation
    public static void performBackPressed(MainActivity activity) {
        // superOnBackPressed is private and onBackPressed is overridden to show the dialog, so
        // this static bridge is the only way a listener reaches the default back behaviour.
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bounceImage = (ImageView)findViewById(R.id.imageView3);
        ImageView saleImage = (ImageView) findViewById(R.id.saleImg);
        ImageView rentImage = (ImageView) findViewById(R.id.rentImg);
        cartCountText = (TextView)findViewById(R.id.shoppingcartCountTV);

        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        bounceAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.enter_from_left);
        AnimationUtils.loadAnimation(getApplicationContext(),R.anim.enter_from_right);

        // Only the bounce animation is kept and started; the other loaded animations are not
        // stored.
        bounceImage.startAnimation(bounceAnim);


        // Both conditions must hold; offline or logged-out users just see the badge from the last
        // known cartCount.
        if((boolean) PreferenceStore.isLoggedIn(false) && Common.isInternetConnected(MainActivity.this)){

            // Uses the stored user id and token; toString assumes both values are present once
            // isLoggedIn is true.
            String clientSid = PreferenceStore.getValue("userSid").toString();
            String token = PreferenceStore.getValue("token").toString();

            final String apiURL =  getString(R.string.apiURL);
            Map<String, String> params = new HashMap<>();
            params.put("client", clientSid);

            JSONObject rObj = new JSONObject(params);

            // The client id goes in the JSON body and the token is passed separately; the replies
            // go to callbacks tagged 4 and 2 that point back to this activity.
            CartActionRequest jsonRequest = new CartActionRequest(apiURL, rObj, new ScreenCallback(4, this),new JsonResponseListener(2,this),token,1);
            QeyafahApp.getInstance().addToRequestQueue(jsonRequest, "getCartCount");

        }


    }

    /**
     * Builds an Intent per button and starts it at the bottom; branches that need a result or show
     * a dialog return early instead.
     */
    public void onClick(View view){

        Intent intent = null;
        switch (view.getId()){
            case R.id.profileBtn:
                if((boolean) PreferenceStore.isLoggedIn(false))
                    intent = new Intent(MainActivity.this,ProfileActivity.class);
                else intent = new Intent(MainActivity.this, LoginActivity.class);
                break;
            case R.id.aboutBtn:
                if (Common.isInternetConnected(MainActivity.this))
                    intent = new Intent(MainActivity.this, AboutUsActivity.class);
                else {
                    Common.showMessageDialog(MainActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
                    return;
                }
                break;
            // Started with request code 2 and returns at once, skipping the shared startActivity.
            case R.id.favoriteBtn:
                intent = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivityForResult(intent,2);
                return;
            case R.id.shoppingcartBtn:
                // Logged-in users open the cart with request code 1; others fall through to a
                // plain login start.
                if((boolean) PreferenceStore.isLoggedIn(false)) {
                    intent = new Intent(MainActivity.this, CartActivity.class);
                    startActivityForResult(intent,1);
                    return;
                }else intent = new Intent(MainActivity.this, LoginActivity.class);
                break;
            case R.id.rentImg :
                // Set before starting HomeActivity so its onCreate opens category 2 right away.
                HomeActivity.initialCategory = 2;
                intent = new Intent(MainActivity.this, HomeActivity.class);
                break;
            case R.id.saleImg :
                intent = new Intent(MainActivity.this, StoreActivity.class);
                break;
            default:
                // Unknown ids return here, so startActivity never gets a null intent.
                return;
        }

        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same badge rule as HomeActivity.onResume, reading its static count.
        if(HomeActivity.cartCount > 0) {
            cartCountText.setText(String.valueOf(HomeActivity.cartCount));
            cartCountText.setVisibility(View.VISIBLE);
        } else{
            cartCountText.setText("");
            cartCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the immediate back action with a yes/no dialog; only the Yes listener finishes the
     * default back handling through performBackPressed.
     */
    @Override
    public final void onBackPressed() {
        ResponseHandler builder = new ResponseHandler(MainActivity.this);
        AppAlertDialog dialog = builder.create();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.confirm_alert_dialog_custom, null);
        TextView titleTV = (TextView) view.findViewById(R.id.titleTV);
        TextView msgTV = (TextView) view.findViewById(R.id.messageTV);
        Button btnYes = (Button)view.findViewById(R.id.yesBtn);
        Button btnNo = (Button)view.findViewById(R.id.noBtn);
        titleTV.setVisibility(View.GONE);
        msgTV.setText("الخروج من التطبيق؟");
        btnYes.setText("نعم");
        btnNo.setText("لا");
        // Yes gets both this activity and the dialog; No only dismisses the dialog.
        btnYes.setOnClickListener(new DialogHomeClickListener(MainActivity.this,dialog));
        btnNo.setOnClickListener(new DialogDismissClickListener(dialog));
        // attach the custom layout to the dialog without extra spacing
        AlertController controller = dialog.controller;
        // The inflated view replaces the dialog's content and a layout id of 0 stops a resource
        // layout being used instead.
        controller.view = view;
        controller.viewLayoutResId = 0;
        controller.hasViewSpacing = false;
        // Not cancelable, so the back key or an outside touch will not close it; the user must
        // press a button.
        dialog.setCancelable(false);
        // A transparent window background leaves only the custom layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Private wrapper so performBackPressed can call the superclass back behaviour that this class
     * overrides.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
