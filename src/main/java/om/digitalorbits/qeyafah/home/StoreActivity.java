/*
 * Lists sale products with a category menu and a cart badge. onCreate loads the cart count when
 * the user is logged in and online, then requests the category list. The static loadProducts
 * fetches pages of twenty sale products. It resets the list on offset "0" and sets up the
 * two-column grid with a load-more scroll listener the first time. The static cartCount is shared
 * by all instances and shown as the badge in onResume. Results from the cart and favorites screens
 * come back through onActivityResult.
 */
package om.digitalorbits.qeyafah.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.listeners.StoreCategoryClickListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.LoadMoreScrollListener;

import base.BaseActivity;

import app.listeners.ProductAdapter;
import app.listeners.ProductsRequest;
import app.listeners.StoreCartCountCallback;
import app.listeners.StoreCategoriesCallback;
import app.listeners.StoreErrorCallback;

import app.discount.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import app.cart.checkout.CartActionRequest;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;
import om.digitalorbits.qeyafah.utils.Category;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.SizeRvAdapter;

import org.json.JSONObject;

import prefs.PreferenceStore;

public class StoreActivity extends BaseActivity {

    /**
     * Static, so a value set while one instance is alive is still seen by later instances when
     * their onResume builds the badge.
     */
    public static int cartCount = 0;
    public ArrayList categories, products;
    public PopupWindow categoryPopup;
    public LinearLayout emptyView;
    public RecyclerView sizesList, productsList;
    public boolean loadingMore, openedFromMain;
    /**
     * Kept so that a later first-page load can cancel a request still in flight, and stale results
     * do not mix with the new list.
     */
    public ProductsRequest productsRequest;
    public ProductAdapter productAdapter;
    public SizeRvAdapter sizeAdapter;
    public Button saleTypeButton;
    public TextView cartCountText;
    public int currentOffset = 0, lastOffset = 0;
    public CardView loadMoreLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        saleTypeButton = (Button) findViewById(R.id.menuSaleTypeBtn);
        emptyView = (LinearLayout) findViewById(R.id.emptyViewLay);
        productsList = (RecyclerView) findViewById(R.id.productRVList);
        sizesList = (RecyclerView) findViewById(R.id.sizesRV);
        loadMoreLayout = (CardView) findViewById(R.id.loadMoreLay);
        cartCountText = (TextView) findViewById(R.id.shoppingcartCountTV);
        openedFromMain = getIntent().getBooleanExtra("openedFromMainAct", false);
        categories = new ArrayList();
        products = new ArrayList();
        loadingMore = false;

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        saleTypeButton.startAnimation(animation);

        // The cart count is asked for only when both login and connection hold; otherwise the
        // badge keeps whatever cartCount already holds.
        if ((Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE) && Common.isInternetConnected(this)) {
            String clientID = PreferenceStore.getValue("userSid").toString();
            String sessionID = PreferenceStore.getValue("token").toString();
            String url = getString(R.string.apiURL);
            HashMap<String, String> map = new HashMap<>();
            map.put("client", clientID);
            JSONObject body = new JSONObject(map);
            CartActionRequest cartActionRequest = new CartActionRequest(url, body, new StoreCartCountCallback(this), new StoreErrorCallback(this, 0), sessionID, 3);
            QeyafahApp.getInstance().addToRequestQueue(cartActionRequest, "getCartCount");

        }

        if (Common.isInternetConnected(this)) {
            // The category button is made unclickable before the category request is queued.
            saleTypeButton.setClickable(false);
            String url = getString(R.string.apiURL);
            JSONObject body = new JSONObject();
            ProductsRequest cd = new ProductsRequest(url, body, new StoreCategoriesCallback(this), new StoreCartCountCallback(this), 0);
            QeyafahApp.getInstance().addToRequestQueue(cd, "getProductsCategories");
        } else {
            Common.showMessageDialog(this, "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }
    }

    /**
     * An offset of "0" means a fresh list. The pending product request is cancelled, the empty
     * view is hidden, and the adapter, grid and scroll listener are created on the first call
     * only; later calls just refresh an adapter that has items. Any other offset skips that part
     * and simply requests the next page.
     */
    public static void loadProducts(StoreActivity view, String category, String nextOffset, String size) {
        view.loadingMore = false;
        if (nextOffset.equalsIgnoreCase("0")) {
            if (view.productsRequest != null) {
                view.productsRequest.cancel();
            }
            view.emptyView.setVisibility(View.GONE);
            ArrayList prodList = view.products;
            if (view.productAdapter == null) {
                view.productAdapter = new ProductAdapter(view, prodList, Common.getScreenWidth(view), 0, new ResponseHandler(view,prodList,14), new StoreCategoriesCallback(view));
                GridLayoutManager layoutManager = new GridLayoutManager(2);
                view.productsList.setLayoutManager(layoutManager);
                view.productsList.setHasFixedSize(true);
                view.productsList.setAdapter(view.productAdapter);
                view.productsList.addOnScrollListener(new LoadMoreScrollListener(2, view));
            } else if (view.productAdapter.getItemCount() != 0) {
                view.productAdapter.notifyDataSetChanged();
            }

        }
        String url = view.getString(R.string.apiURL);
        HashMap<String, String> map = new HashMap<>();
        map.put("category", category);
        map.put("showType", "sale");
        // Each request asks for twenty sale-type products for the given category and size,
        // starting at nextOffset.
        map.put("perPage", "20");
        map.put("nextOffset", nextOffset);
        map.put("size", size);

        JSONObject body = new JSONObject(map);

        // The new request replaces the stored one, so only the latest page request can be
        // cancelled by the next reset.
        view.productsRequest = new ProductsRequest(url, body, new ResponseHandler(view, nextOffset,13), new StoreErrorCallback(view, 1), 1);
        QeyafahApp.getInstance().addToRequestQueue(view.productsRequest, "getProducts");

    }

    /**
     * Builds the category popup from the names of the loaded categories, in list order. It must
     * run before onMenuSaleTypeBtnClick can show anything, since that method ignores a null popup.
     */
    public final void showCategoryMenu() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.MyPopupOtherStyle);
        categoryPopup = new PopupWindow(wrapper);
        ArrayList catNames = new ArrayList();
        for (int i = 0; i < categories.size(); i++) {
            catNames.add(((Category) categories.get(i)).getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.menu_custom_lay, catNames);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StoreCategoryClickListener(this, 2));
        categoryPopup.setFocusable(true);
        // Width is the sale-type button width less 80 pixels. A height of -2 is WRAP_CONTENT, and
        // color 0 gives a fully transparent background.
        categoryPopup.setWidth(saleTypeButton.getWidth() - 80);
        categoryPopup.setHeight(-2);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(0));
        categoryPopup.setContentView(listView);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the cart screen started from onCartClick. Result code 2 with
        // "responseDone" opens the orders screen on tab 0 for a rental and on tab 1 otherwise.
        if (requestCode == 1) {
            if (resultCode == 2) {
                Log.d("onActivityResultOrder", "onActivityResult: " + data.getBooleanExtra("responseDone", false));
                if (data.getBooleanExtra("responseDone", false)) {
                    Intent intent = new Intent(this, MyOrdersActivity.class);
                    if (data.getBooleanExtra("isRent", false)) {
                        intent.putExtra("selectedIndex", 0);
                    } else {
                        intent.putExtra("selectedIndex", 1);
                    }

                    startActivity(intent);
                }
            }

        } else if (requestCode == 2 && productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }

    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onMenuSaleTypeBtnClick(View view) {
        if (categoryPopup != null) {
            // Shows the popup 40 pixels right and 5 pixels above the button's lower edge.
            categoryPopup.showAsDropDown(view, 40, -5);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open category popup is only dismissed. If the screen came from the main activity,
        // this one finishes and HomeActivity is started.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            return;
        } else if (openedFromMain) {
            finish();
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            return;
        }
        super.onBackPressed();
    }

    public void onFavoriteClick(View view) {
        startActivityForResult(new Intent(this, FavoriteActivity.class), 2);
    }

    public void onCartClick(View view) {
        // Logged-in users open the cart on tab 1 with request code 1, so that onActivityResult can
        // handle order completion. Others are sent to login without a result.
        if (((Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE)).booleanValue()) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("selectedIndex", 1);
            startActivityForResult(intent, 1);
            return;
        }
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A positive count shows the number; zero or below clears and hides the badge.
        if (cartCount > 0) {
            cartCountText.setText(String.valueOf(cartCount));
            cartCountText.setVisibility(View.VISIBLE);
            return;
        }
        cartCountText.setText("");
        cartCountText.setVisibility(View.GONE);
    }
}
