/*
 * Builds one product card outside any screen and checks how ProductAdapter fills it for each
 * layout type. card() puts a single product into a new adapter on a fresh Robolectric activity,
 * clears showPlaceholders before the list is attached, sets a two-column grid and returns the view
 * at position 0. product() keeps every constructor field fixed except price, new price, the new
 * flag and the size, which each case varies.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.listeners.ProductAdapter;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;
import om.digitalorbits.qeyafah.utils.Size;

/** The rules of a product card: price or old and new price with the discount, size, new badge. */
public class ProductCardTest extends AppRun {

    private static View card(int layoutType, Product product) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Product> products = new ArrayList<>();
        products.add(product);
        ProductAdapter adapter = new ProductAdapter(activity, products, 600, layoutType, position -> { }, position -> { });
        adapter.showPlaceholders = false;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(2));
        list.setAdapter(adapter);
        return row(list, 0);
    }

    private static Product product(String price, String newPrice, boolean isNew, Size size) {
        return new Product("1", "مصر", "2", "R2-01", price, "", "1", "rent", "", newPrice, isNew, size, new ArrayList<ProductImg>());
    }

    @Test
    public void cardShowsPriceDiscountSizeAndNewBadgeByItsRules() {
        // A new price of 0 counts as no discount: the plain price goes into newPriceTV, the
        // old-price field is gone and the percent is only invisible, so it keeps its space.
        View plain = card(0, product("10", "0", false, new Size("null", "null")));
        assertEquals("مصر", text(plain, R.id.productNameTV));
        assertEquals("10 ر.ع.", text(plain, R.id.newPriceTV));
        assertEquals(View.GONE, plain.findViewById(R.id.priceTV).getVisibility());
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.discountPercentTV).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.isNewTV).getVisibility());

        View discounted = card(0, product("10", "8", true, new Size("3", "56")));
        // The size name 56 is added on its own line after the product name, while a Size of
        // "null", "null" adds nothing.
        assertEquals("مصر\n مقاس | 56", text(discounted, R.id.productNameTV));
        assertEquals("8 ر.ع.", text(discounted, R.id.newPriceTV));
        assertEquals("10 ر.ع.", text(discounted, R.id.priceTV));
        // From 10 down to 8: (10 − 8) / 10 = 20%.
        assertEquals("20%", text(discounted, R.id.discountPercentTV));
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.isNewTV).getVisibility());

        // the rent list (type 2) shows no new badge; favourites (type 1) no prices at all
        assertEquals(View.GONE, card(2, product("10", "8", true, new Size("null", "null"))).findViewById(R.id.isNewTV).getVisibility());
        View favourite = card(1, product("10", "8", true, new Size("null", "null")));
        assertEquals(View.GONE, favourite.findViewById(R.id.priceLay).getVisibility());
    }
}
