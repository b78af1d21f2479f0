/*
 * Drives the product-browsing screen: a slide-out side menu with an arrow toggle, category
 * buttons, and a two-column product grid filled page by page from the API. onCreate wires the
 * views and animations, then reads the static initialCategory set by the caller to choose which
 * category (or the store screen) to open first. Each category loader checks connectivity, and only
 * when the header differs from that category's title does it reset the list and call loadProducts
 * with offset "0". loadProducts builds the adapter on a fresh start and queues a JSON request
 * whose response is handled by ResponseHandler and ActivityResponseHandler. The static cartCount,
 * shared with MainActivity, sets the cart badge on resume.
 */
package om.digitalorbits.qeyafah.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.listeners.ScreenCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.LoadMoreScrollListener;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

import base.BaseActivity;
import app.discount.ResponseHandler;
import app.listeners.ActivityResponseHandler;
import app.listeners.HomeAnimationListener;
import app.listeners.HomeApiRequest;
import app.listeners.JsonResponseListener;
import app.listeners.ProductAdapter;
import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;
import util.Helpers;

/**
 * Menu state lives in menuOpen and menuAnimating, and each toggle keeps menuOpen in step with
 * whichever slide animation it starts.
 */
public class HomeActivity extends BaseActivity {

    /**
     * menuOpen becomes true whenever menuOpenAnim is started and false when menuCloseAnim is
     * started; menuAnimating is set false by every user menu action.
     */
    public boolean menuOpen,menuAnimating;
    public ConstraintLayout menuLayout;
    public RecyclerView productList;
    public CardView loadingView;
    public Animation menuOpenAnim,menuCloseAnim;
    public ImageView menuArrow;
    public TextView headerText,cartCountText;
    public View transparentLayer,rightMenuArrow,leftMenuArrow;
    public ConstraintLayout scrollContainer;
    public RoundedImageView firstCategoryBtn,secondCategoryBtn,thirdCategoryBtn;
    public LinearLayout emptyView;
    /**
     * Device width in pixels, passed to ProductAdapter when a new adapter is built.
     */
    public int screenWidth;
    /**
     * Category id sent as the "category" request parameter; set to 1 to 4 by the loaders just
     * before they call loadProducts.
     */
    public int currentCategory=0;
    public RotateAnimation arrowOpenAnim,arrowCloseAnim;
    /**
     * Static so another screen can set it before starting this activity; MainActivity sets 2 for
     * its rent image. Values 1 to 4 pick a category in onCreate and 5 opens StoreActivity; any
     * other value loads nothing at start.
     */
    public static int initialCategory=0;
    /**
     * Static badge count shared across screens; onResume here and in MainActivity show it only
     * when above zero.
     */
    public static int cartCount=0;

    /**
     * Reset to false at the start of every loadProducts call.
     */
    public boolean isLoading;
    public ProductAdapter productAdapter;
    /**
     * Raw list shared with the adapter; loadProducts clears it in place on offset "0" so the new
     * adapter starts empty.
     */
    public ArrayList products;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        productList = (RecyclerView)findViewById(R.id.productRVList);
        menuLayout = (ConstraintLayout) findViewById(R.id.menuLay);
        menuArrow = (ImageView)findViewById(R.id.menuArrow);
        headerText = (TextView)findViewById(R.id.headerTV);
        cartCountText = (TextView)findViewById(R.id.shoppingcartCountTV);
        transparentLayer = (View)findViewById(R.id.transLay);
        rightMenuArrow = (View)findViewById(R.id.menuArrowRight);
        leftMenuArrow = (View)findViewById(R.id.menuArrowLeft);
        scrollContainer = (ConstraintLayout)findViewById(R.id.scrollView2);
        firstCategoryBtn = (RoundedImageView) findViewById(R.id.category2Btn);
        secondCategoryBtn = (RoundedImageView) findViewById(R.id.category3Btn);
        thirdCategoryBtn = (RoundedImageView) findViewById(R.id.category4Btn);
        emptyView = (LinearLayout)findViewById(R.id.emptyViewLay);
        loadingView = (CardView)findViewById(R.id.loadMoreLay);

        // Constructed only for its side effect; the instance is dropped and later code calls
        // PreferenceStore's static methods.
        new PreferenceStore(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is read once here; the value is not updated after this.
        screenWidth = dm.widthPixels;

        menuOpenAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_menu_to_left);
        menuCloseAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_menu_to_right);
        // Rotates the arrow 0 to 180 degrees about its own centre in 300 ms; fillAfter keeps the
        // final angle, and arrowCloseAnim continues from 180 to 360 so the two alternate without a
        // jump.
        arrowOpenAnim = new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        arrowOpenAnim.setDuration(300);
        arrowOpenAnim.setInterpolator(new LinearInterpolator());
        arrowOpenAnim.setFillAfter(true);

        arrowCloseAnim = new RotateAnimation(180,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        arrowCloseAnim.setDuration(300);
        arrowCloseAnim.setInterpolator(new LinearInterpolator());
        arrowCloseAnim.setFillAfter(true);

        menuOpen = false;
        menuAnimating = true;
        products = new ArrayList();
        isLoading = false;

        if(!menuAnimating){
            menuLayout.startAnimation(menuOpenAnim);
            menuArrow.startAnimation(arrowCloseAnim);
            menuOpen = true;
        }
        else{
            // menuAnimating was just set true, so this branch runs: the arrow turns to 180 degrees
            // and the dim layer's background alpha is set to 150 out of 255.
            menuArrow.startAnimation(arrowOpenAnim);
            transparentLayer.getBackground().setAlpha(150);
        }

        // Category 1 is handled inline with all three button borders set to colorPrimary1;
        // categories 2 to 4 reuse the same loaders as the menu buttons.
        if(initialCategory==1){
            if (Common.isInternetConnected(HomeActivity.this)){
                // The header title doubles as the "already showing" check, so the list is reloaded
                // only when the shown category changes.
                if(!headerText.getText().toString().equalsIgnoreCase("مصار فرديه")){
                    products.clear();
                    productAdapter= null;
                    currentCategory=1;
                    loadProducts(String.valueOf(currentCategory),"0");
                    headerText.setText("مصار فرديه");
                }

                firstCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
                secondCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
                thirdCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));

            } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }else if(initialCategory==2){
            loadSecondCategory();
        }else if(initialCategory==3){
            loadThirdCategory();
        }else if(initialCategory==4){
            loadFourthCategory();
        }else if(initialCategory==5){
            if (Common.isInternetConnected(HomeActivity.this)) {
                // Cancelling first lets the slide restart from the beginning before the store
                // screen is launched over this one.
                menuOpenAnim.cancel();
                menuLayout.startAnimation(menuOpenAnim);
                menuArrow.startAnimation(arrowCloseAnim);
                menuOpen = true;
                startActivity(new Intent(HomeActivity.this,StoreActivity.class));
            } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }


        // Scroll listener tagged 1 that receives this activity; it can read isLoading, products
        // and currentCategory through the public fields.
        productList.addOnScrollListener(new LoadMoreScrollListener(1, this));

        // Listener ids 0 and 1 tell the shared HomeAnimationListener which slide finished; they
        // are set after any startup animation has already been started.
        menuOpenAnim.setAnimationListener(new HomeAnimationListener(this,0));
        menuCloseAnim.setAnimationListener(new HomeAnimationListener(this,1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows category 4 if connected, otherwise only shows a message dialog and changes nothing.
     * Borders: colorPrimary2 on thirdCategoryBtn, colorPrimary1 on the other two.
     */
    public final void loadFourthCategory(){
        if (Common.isInternetConnected(HomeActivity.this)){
            // Tapping the category already shown skips the reload but still sets the borders
            // below.
            if(!headerText.getText().toString().equalsIgnoreCase("بشوت")){
                products.clear();
                productAdapter= null;
                currentCategory=4;
                loadProducts(String.valueOf(currentCategory),"0");
                headerText.setText("بشوت");
            }

            // Borders are set on every connected call, even when no reload happens.
            firstCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
            secondCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
            thirdCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary2));

        } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
    }

    /**
     * Same flow as loadFourthCategory for category 3; colorPrimary2 goes on secondCategoryBtn.
     */
    public final void loadThirdCategory(){
        if (Common.isInternetConnected(HomeActivity.this)){
            if(!headerText.getText().toString().equalsIgnoreCase("خناجر وسيوف")){
                products.clear();
                productAdapter= null;
                currentCategory=3;
                loadProducts(String.valueOf(currentCategory),"0");
                headerText.setText("خناجر وسيوف");
            }

            firstCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
            secondCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary2));
            thirdCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));

        } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
    }

    /**
     * Same flow for category 2; colorPrimary2 goes on firstCategoryBtn.
     */
    public final void loadSecondCategory(){
        if (Common.isInternetConnected(HomeActivity.this)){
            if(!headerText.getText().toString().equalsIgnoreCase("مصار وشالات")){
                products.clear();
                productAdapter= null;
                currentCategory=2;
                loadProducts(String.valueOf(currentCategory),"0");
                headerText.setText("مصار وشالات");
            }

            firstCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary2));
            secondCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));
            thirdCategoryBtn.setBorderColor(getResources().getColor(R.color.colorPrimary1));

        } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
    }

    /**
     * Toggles the menu: when open it plays menuCloseAnim with the arrow going to 180, otherwise
     * menuOpenAnim with the arrow going to 360, flipping menuOpen each time.
     */
    public void onMenuArrowClick(View view){

        // Halts any fling in the grid before the menu slides.
        productList.stopScroll();

        menuAnimating = false;
        if(menuOpen) {
            menuLayout.startAnimation(menuCloseAnim);
            menuArrow.startAnimation(arrowOpenAnim);
            menuOpen = false;
        }
        else {
            menuLayout.startAnimation(menuOpenAnim);
            menuArrow.startAnimation(arrowCloseAnim);
            menuOpen = true;
        }
    }

    /**
     * While menuOpen is false a tap only runs the open slide; once it is true the tap navigates.
     */
    public void onProfileClick(View view){
        menuAnimating = false;
        if(!menuOpen){
            menuLayout.startAnimation(menuOpenAnim);
            menuArrow.startAnimation(arrowCloseAnim);
            menuOpen = true;
        } else{
            // isLoggedIn returns an Object with false as its default, hence the cast; logged-in
            // users go to the profile, others to login.
            if((boolean) PreferenceStore.isLoggedIn(false))
                startActivity(new Intent(HomeActivity.this,ProfileActivity.class));
            else startActivity(new Intent(HomeActivity.this,LoginActivity.class));
        }

    }

    /**
     * Same open-then-navigate rule as onProfileClick; the cart uses request code 1 so
     * onActivityResult can act on an order result.
     */
    public void onCartClick(View view){
        menuAnimating = false;
        if(!menuOpen){
            menuLayout.startAnimation(menuOpenAnim);
            menuArrow.startAnimation(arrowCloseAnim);
            menuOpen = true;
        } else{
            // Users who are not logged in go to LoginActivity without a result code.
            if((boolean) PreferenceStore.isLoggedIn(false))
                startActivityForResult(new Intent(HomeActivity.this,CartActivity.class),1);
            else startActivity(new Intent(HomeActivity.this,LoginActivity.class));
        }
    }

    /**
     * No login check here; request code 2 makes onActivityResult refresh the grid when the
     * favorites screen returns.
     */
    public void onFavoriteClick(View view){
        menuAnimating = false;
        if(!menuOpen){
            menuLayout.startAnimation(menuOpenAnim);
            menuArrow.startAnimation(arrowCloseAnim);
            menuOpen = true;
        } else{
            startActivityForResult(new Intent(HomeActivity.this,FavoriteActivity.class),2);
        }
    }

    /**
     * Shared click handler for the menu's category and about buttons, picked by view id.
     */
    public void onMenuItemClick(View view){
        switch (view.getId()){

            case R.id.category2Btn:loadSecondCategory();
                break;
            case R.id.category3Btn:loadThirdCategory();
                break;
            case R.id.category4Btn:loadFourthCategory();
                break;
            // Starts the about screen, then plays the open slide and sets menuOpen true; with no
            // connection only the dialog appears.
            case R.id.aboutBtn:
                if (Common.isInternetConnected(HomeActivity.this)) {
                    startActivity(new Intent(HomeActivity.this, AboutUsActivity.class));
                    menuLayout.startAnimation(menuOpenAnim);
                    menuArrow.startAnimation(arrowCloseAnim);
                    menuOpen = true;
                } else Common.showMessageDialog(HomeActivity.this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
                break;
            // Unknown ids return early, so menuAnimating is left unchanged.
            default:
                return;
        }

        // Runs only after a matched button, including when a loader showed its offline dialog.
        menuAnimating = false;
    }

    /**
     * Requests one page of products for a category; lastOffset "0" means a fresh list, any other
     * value adds to the current adapter and list.
     */
    public final void loadProducts(final String category, final String lastOffset){
        isLoading = false;

        // offset "0" starts a fresh list with a new adapter
        if(lastOffset.equalsIgnoreCase("0")) {
            // Clearing before the adapter is created means the grid starts empty until the first
            // page arrives.
            products.clear();
            // The adapter gets the shared list, the screen width, the value 2, and two callbacks
            // tagged 3 and 1 that point back to this activity.
            productAdapter= new ProductAdapter(this, products, screenWidth, 2, new ScreenCallback(3, this), new JsonResponseListener(1, this));
            // Two columns, one product per cell.
            GridLayoutManager mLayoutManager = new GridLayoutManager(2);
            productList.setLayoutManager(mLayoutManager);
            productList.setHasFixedSize(true);
            productList.setAdapter(productAdapter);
        }

        final String apiURL = getString(R.string.apiURL);
        // Every request sends showType "rent" and a page size of 20; for example, category "4" at
        // offset "0" becomes {category:4, showType:rent, perPage:20, nextOffset:0}.
        HashMap params = Helpers.hashMapOf("category", category, "showType", "rent");
        params.put("perPage", "20");
        params.put("nextOffset", lastOffset);

        JSONObject rObj = new JSONObject(params);
        // ResponseHandler receives lastOffset, so the reply can be handled knowing whether this
        // page started a fresh list.
        HomeApiRequest jsonRequest = new HomeApiRequest(apiURL, rObj, new ResponseHandler(this, lastOffset, 12), new ActivityResponseHandler(2,this), 2);
        // The "getProducts" tag names this request in the app-wide queue.
        QeyafahApp.getInstance().addToRequestQueue(jsonRequest, "getProducts");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a count changed by another screen shows on return; zero or
        // below hides the badge.
        if(cartCount > 0) {
            cartCountText.setText(String.valueOf(cartCount));
            cartCountText.setVisibility(View.VISIBLE);
        } else{
            cartCountText.setText("");
            cartCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the cart; result code 2 with responseDone true opens the orders screen.
        if (requestCode == 1) {
            if (resultCode == 2) {
                Log.d("onActivityResultOrder", "onActivityResult: "+data.getBooleanExtra("responseDone",false));
                if(data.getBooleanExtra("responseDone",false)){
                    Intent intent = new Intent(HomeActivity.this, MyOrdersActivity.class);

                    // isRent picks which tab MyOrdersActivity opens: 0 for rent orders, 1
                    // otherwise.
                    if(data.getBooleanExtra("isRent",false))
                        intent.putExtra("selectedIndex",0);
                    else
                        intent.putExtra("selectedIndex",1);

                    startActivity(intent);
                }
            }
        }else if(requestCode == 2){
            // Code 2 is the favorites screen; the grid is redrawn only if a product page has
            // already built the adapter.
            if(productAdapter != null)
                productAdapter.notifyDataSetChanged();
        }
    }
}
