/*
 * Shows the user's saved favorites from the local database as a two-column product grid, or an
 * animated empty-state view when there are none. When favorites exist, it first creates the
 * adapter over the shared products list and attaches it, then parses each stored JSON object into
 * a Product with its images and size. After parsing, it turns off the adapter placeholders and
 * calls notifyDataSetChanged so the grid redraws from the filled list.
 */
package om.digitalorbits.qeyafah.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;


import java.util.ArrayList;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.CustomProgress;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;

import db.FavoriteDbHelper;

import app.listeners.ProductListClickListener;
import app.listeners.ProductAdapter;

public class FavoriteActivity extends BaseActivity {


    /**
     * A raw list handed by reference to the adapter and both click listeners; it is filled only
     * after the adapter exists, so the later notifyDataSetChanged is what makes the rows appear.
     */
    public ArrayList products;
    public ProductAdapter productAdapter;
    public CustomProgress progress;
    public RecyclerView recyclerView;
    public FavoriteDbHelper favoritesStore;
    public LottieAnimationView animationView;
    public View noItemView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        recyclerView = (RecyclerView) findViewById(R.id.productRVList);
        ImageView backBtn = (ImageView) findViewById(R.id.backBtn);
        noItemView = (View) findViewById(R.id.noItemFound);
        animationView = (LottieAnimationView) noItemView.findViewById(R.id.animation_view);
        TextView noItemFoundTv = (TextView) noItemView.findViewById(R.id.noItemFoundTV);
        noItemFoundTv.setText(getString(R.string.emptyFavorite));
        favoritesStore = new FavoriteDbHelper(FavoriteActivity.this);
        products = new ArrayList();
        progress = CustomProgress.getInstance();
        // This first read is used only to choose between the grid branch and the empty-state
        // branch; the grid branch reads the favorites again below.
        ArrayList<JSONObject> products1 = favoritesStore.getFavorites();
        if(products1.size()>0){
        // The two ProductListClickListener instances share the same list and differ only in their
        // last argument, 0 and 1.
        productAdapter = new ProductAdapter(FavoriteActivity.this, products, Common.getScreenWidth(FavoriteActivity.this), 1,
                new ProductListClickListener(FavoriteActivity.this, products, 0),
                new ProductListClickListener(FavoriteActivity.this, products, 1));
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(2);
        recyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells the RecyclerView that content changes will not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(productAdapter);
        ArrayList<JSONObject> jsonArray = favoritesStore.getFavorites();
        Log.d("jsonObjects", "getProducts: " + jsonArray);

        try {
            for (int i = 0; i < jsonArray.size(); i++) {
                ArrayList<ProductImg> productImgs = new ArrayList<>();
                Log.d("imagesView", "onResponse: " + jsonArray.get(i).getString("productImgs"));
                // A missing image list is stored as the text "null", checked here without regard
                // to case; otherwise each array element yields a ProductImg from five string
                // fields.
                if (!jsonArray.get(i).getString("productImgs").equalsIgnoreCase("null")) {
                    for (int j = 0; j < jsonArray.get(i).getJSONArray("productImgs").length(); j++) {
                        productImgs.add(new ProductImg(jsonArray.get(i).getJSONArray("productImgs").getJSONObject(j).getString("sid"),
                                jsonArray.get(i).getJSONArray("productImgs").getJSONObject(j).getString("file_name"),
                                jsonArray.get(i).getJSONArray("productImgs").getJSONObject(j).getString("full_path"),
                                jsonArray.get(i).getJSONArray("productImgs").getJSONObject(j).getString("file_size"),
                                jsonArray.get(i).getJSONArray("productImgs").getJSONObject(j).getString("addedDate")
                        ));
                    }
                }
                Log.d("imagesView", "onResponse: " + jsonArray.get(i));
                // The default size carries "null" strings, and it is replaced only when the stored
                // size is not exactly "null".
                Size size = new Size("null","null");
                if(!jsonArray.get(i).getString("size").equals("null")){
                    size = new Size(jsonArray.get(i).getJSONObject("size").getString("sid"),jsonArray.get(i).getJSONObject("size").getString("name"));
                }

                // getString and getBoolean throw JSONException on a missing key, which ends the
                // loop there while keeping the products already added.
                products.add(new Product(jsonArray.get(i).getString("sid"),
                        jsonArray.get(i).getString("name"),
                        jsonArray.get(i).getString("category"),
                        jsonArray.get(i).getString("code"),
                        jsonArray.get(i).getString("price"),
                        jsonArray.get(i).getString("description"),
                        jsonArray.get(i).getString("status"),
                        jsonArray.get(i).getString("showType"),
                        jsonArray.get(i).getString("addedDate"),
                        jsonArray.get(i).getString("newPrice"),
                        jsonArray.get(i).getBoolean("isNew"),
                        size,
                        productImgs
                ));
            }
        } catch (JSONException e) {
            // On a parse error, the placeholders are turned off, the empty-state view is hidden, a
            // play action is recorded, queued composition tasks are dropped and the animator is
            // cancelled.
            productAdapter.showPlaceholders = false;
            productAdapter.notifyDataSetChanged();
            noItemView.setVisibility(View.GONE);
            // Stop the empty-state animation
            animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
            animationView.lottieDrawable.lazyCompositionTasks.clear();
            animationView.lottieDrawable.animator.cancel();
            // An invisible drawable has its pending on-visible action cleared, so it will not
            // start when it becomes visible.
            if (!animationView.lottieDrawable.isVisible()) {
                animationView.lottieDrawable.onVisibleAction = LottieDrawable.OnVisibleAction.NONE;
            }

        }
        // Runs after both a full parse and a partial one, so every product parsed before an error
        // is shown.
        productAdapter.showPlaceholders = false;
        productAdapter.notifyDataSetChanged();
    }
        else {
            // With no favorites, the empty-state view is shown and its animation is started
            // directly on the drawable, after a play action is recorded the same way as in the
            // error path.
            noItemView.setVisibility(View.VISIBLE);
            animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
            animationView.lottieDrawable.playAnimation();
        }

        PreferenceStore prefrenceStore = new PreferenceStore(FavoriteActivity.this);

    }

    /**
     * The back control behaves exactly like the system back action.
     */
    public void onBackClick(View v) {
        onBackPressed();
    }
}
