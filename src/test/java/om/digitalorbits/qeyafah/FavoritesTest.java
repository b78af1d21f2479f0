/*
 * Checks that hearts on product cards save favourites, starting from the empty favourites screen,
 * then hearting two rent products and one sale product. The favourites screen is opened from the
 * rent list for a result, so that removing a favourite there redraws the heart on the rent list
 * once the result comes back. The test ends by opening a favourite, first an unavailable one and
 * then an available one.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;

import apiserver.ApiServer;
import om.digitalorbits.qeyafah.home.FavoriteActivity;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Product;

/** Hearts on product cards, and the favourites screen kept on the phone. */
public class FavoritesTest extends AppRun {

    @Test
    public void heartsSaveProductsThatTheFavouritesScreenListsAndOpens() {
        MainActivity main = startApp();
        tap(main, R.id.favoriteBtn);
        FavoriteActivity empty = next(main, FavoriteActivity.class);
        // With nothing saved, the empty view is shown with its empty-favourites text.
        assertEquals(View.VISIBLE, empty.noItemView.getVisibility());
        assertEquals(empty.getString(R.string.emptyFavorite), text(empty.noItemView, R.id.noItemFoundTV));

        tap(main, R.id.rentImg);
        HomeActivity home = next(main, HomeActivity.class);
        // Rows can be tapped only after the real items replace the placeholders.
        waitFor("the rent list", () -> !home.productAdapter.showPlaceholders);
        row(home.productList, 1).findViewById(R.id.isFavoriteBtn).performClick();
        row(home.productList, 2).findViewById(R.id.isFavoriteBtn).performClick();
        // Kept so the test can later check which favourite is left first after a removal.
        Product second = (Product) home.products.get(2);
        tap(main, R.id.saleImg);
        StoreActivity store = next(main, StoreActivity.class);
        waitFor("the store", () -> store.productAdapter != null && !store.productAdapter.showPlaceholders);
        row(store.productsList, 0).findViewById(R.id.isFavoriteBtn).performClick();
        Product sale = (Product) store.products.get(0);
        // Drawables are compared by constant state, so a filled heart on the store card proves the
        // tap took effect.
        assertEquals(home.getDrawable(R.drawable.ic_favoritefill).getConstantState(),
                ((ImageView) row(store.productsList, 0).findViewById(R.id.isFavoriteBtn)).getDrawable().getConstantState());

        // the rent list's menu opens favourites for a result
        tap(home, R.id.menuArrow);
        home.onFavoriteClick(null);
        FavoriteActivity favorites = next(home, FavoriteActivity.class);
        // Three favourites: rent rows 1 and 2 and store row 0.
        assertEquals(3, favorites.products.size());
        assertEquals(View.GONE, favorites.noItemView.getVisibility());
        // the heart on a favourite removes it
        row(favorites.recyclerView, 0).findViewById(R.id.isFavoriteBtn).performClick();
        assertEquals(2, favorites.products.size());
        // The first favourite, rent row 1, was removed, so the product from rent row 2 now comes
        // first.
        assertEquals(second.getSid(), ((Product) favorites.products.get(0)).getSid());
        // back on the rent list, the removed product's heart is redrawn empty
        favorites.finish();
        // Passing the result back is what makes the rent list redraw row 1 with an empty heart.
        returnResult(home, favorites);
        assertEquals(home.getDrawable(R.drawable.ic_favorite).getConstantState(),
                ((ImageView) row(home.productList, 1).findViewById(R.id.isFavoriteBtn)).getDrawable().getConstantState());

        ApiServer.makeUnavailable(sale.getSid());
        // Row 1 is now the sale product, which was marked unavailable just before, so opening it
        // shows a message instead of details.
        row(favorites.recyclerView, 1).findViewById(R.id.cardViewLay).performClick();
        assertEquals(favorites.getString(R.string.productNotAvailable), messageShown());
        // taps within a second of the last one are dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(favorites.recyclerView, 0).findViewById(R.id.cardViewLay).performClick();
        // The details screen starts after a server reply, hence the wait.
        waitFor("the product's details", () -> shadowOf(favorites).peekNextStartedActivity() != null);
        ProductDetailsActivity details = next(favorites, ProductDetailsActivity.class);
        assertEquals(second.getCode(), details.product.getCode());
        // The back button on the details screen is labelled with the screen it came from.
        assertEquals(favorites.getString(R.string.navFavorite), details.backButton.getText().toString());
    }
}
