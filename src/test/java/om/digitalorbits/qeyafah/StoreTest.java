/*
 * Tests the sale store. The first test, logged in as USER2, checks the category list and paging
 * within a category from 20 to 24. It then filters by one of that category's five sizes, opens a
 * product and picks an empty category. The second test swaps the ApiServer for one that answers
 * every path with an error status. It checks that the store still gives back its menu button with
 * no categories, and that favourites and back keep working.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import apiserver.ApiServer;
import om.digitalorbits.qeyafah.home.FavoriteActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Category;
import om.digitalorbits.qeyafah.utils.Product;

/** The sale store from the main screen's sale image. */
public class StoreTest extends AppRun {

    @Test
    public void storeListsCategoriesPagesFiltersBySizeAndOpensAProduct() throws Exception {
        loginAs(USER2);
        MainActivity main = startApp();
        tap(main, R.id.saleImg);
        StoreActivity store = next(main, StoreActivity.class);
        waitFor("the first page of all sale products", () -> store.productAdapter != null && !store.productAdapter.showPlaceholders);
        // "All" first, then the unlocked sale categories
        assertEquals("الكل", ((Category) store.categories.get(0)).getName());
        assertEquals(4, store.categories.size());
        assertEquals(20, store.products.size());
        waitFor("the cart badge", () -> store.cartCountText.getVisibility() == View.VISIBLE);
        assertEquals("1", store.cartCountText.getText().toString());

        tap(store, R.id.menuSaleTypeBtn);
        assertTrue(store.categoryPopup.isShowing());
        ListView menu = (ListView) store.categoryPopup.getContentView();
        // Position 1 is the first real category after the "All" entry; picking it closes the
        // popup.
        menu.performItemClick(null, 1, 1);
        assertTrue(!store.categoryPopup.isShowing());
        waitFor("the first category's first page", () -> store.productAdapter != null && !store.productAdapter.showPlaceholders);
        assertEquals(5, store.sizeAdapter.getItemCount());
        assertEquals(20, store.products.size());
        store.productsList.scrollToPosition(19);
        // The second page adds 4, so 20 + 4 = 24.
        waitFor("its second page", () -> store.products.size() == 24);

        // The size at row 2 is 54, and the filtered list holds its 6 products.
        row(store.sizesList, 2).findViewById(R.id.selectionBtn).performClick();
        waitFor("the size's products", () -> store.productAdapter != null && !store.productAdapter.showPlaceholders);
        assertEquals(6, store.products.size());
        for (Object product : store.products) {
            assertEquals("54", ((Product) product).getSize().getName());
        }

        row(store.productsList, 0).findViewById(R.id.cardViewLay).performClick();
        ProductDetailsActivity details = next(store, ProductDetailsActivity.class);
        assertEquals(((Product) store.products.get(0)).getCode(), details.product.getCode());
        // The details back button is labelled with the store it came from.
        assertEquals("متجر البيع", details.backButton.getText().toString());

        // Row 3, the last category, has no products, so the empty view shows.
        tap(store, R.id.menuSaleTypeBtn);
        ((ListView) store.categoryPopup.getContentView()).performItemClick(null, 3, 3);
        waitFor("the empty category", () -> store.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefusedCategoryLoadLeavesFavouritesAndBackWorking() throws Exception {
        // a server that answers every call with an error code
        ApiServer.stop();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", ApiServer.DEFAULT_PORT), 0);
        refusing.createContext("/", exchange -> {
            // The HTTP status is 200, so the refusal lies only in the JSON status code.
            byte[] reply = "{\"status\":{\"code\":\"E0001\",\"message\":\"\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        try {
            MainActivity main = startApp();
            tap(main, R.id.saleImg);
            StoreActivity store = next(main, StoreActivity.class);
            // The menu button becomes clickable again once the refused load has finished, which
            // makes it the signal to wait on.
            waitFor("the refused categories", () -> store.saleTypeButton.isClickable());
            assertEquals(0, store.categories.size());

            store.onFavoriteClick(null);
            FavoriteActivity favorites = next(store, FavoriteActivity.class);
            favorites.onBackPressed();
            // Hands the favourites screen's result back to the store, as returning from it would.
            returnResult(store, favorites);

            store.onBackPressed();
            assertTrue(store.isFinishing());
        } finally {
            refusing.stop(0);
        }
    }
}
