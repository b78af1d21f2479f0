/*
 * Walks the rent catalogue opened from the main screen. It checks a first page of 20 products and
 * a second page of 5 that loads after scrolling to the last row. It also checks the side menu,
 * whose rows act only while it is open, switching between categories including an empty one, and
 * opening a product's details.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.utils.Product;

/** The rent catalogue from the main screen's rent image. */
public class RentCatalogueTest extends AppRun {

    @Test
    public void rentListPagesSwitchesCategoriesAndOpensAProduct() {
        MainActivity main = startApp();
        tap(main, R.id.rentImg);
        HomeActivity home = next(main, HomeActivity.class);
        assertEquals("مصار وشالات", home.headerText.getText().toString());
        waitFor("the first page", () -> !home.productAdapter.showPlaceholders);
        assertEquals(20, home.products.size());
        assertEquals(20, home.productList.adapter.getItemCount());
        View firstCell = row(home.productList, 0);
        assertEquals(((Product) home.products.get(0)).getName(), text(firstCell, R.id.productNameTV));

        // Row 19 is the last of the first page; reaching it loads the next page, giving 20 + 5 =
        // 25, after which the loading footer hides.
        home.productList.scrollToPosition(19);
        waitFor("the second page", () -> home.products.size() == 25);
        assertEquals(View.GONE, home.loadingView.getVisibility());

        // a menu row opens its screen only while the menu is open
        home.onProfileClick(null);
        assertEquals(true, home.menuOpen);
        // peekNextStartedActivity leaves the queue as it is, so null here shows the first click
        // only opened the menu.
        assertEquals(null, org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity());
        home.onProfileClick(null);
        next(home, LoginActivity.class);
        tap(home, R.id.menuArrow);
        assertEquals(false, home.menuOpen);
        // The menu is opened again before a category is picked.
        tap(home, R.id.menuArrow);
        tap(home, R.id.category3Btn);
        assertEquals("خناجر وسيوف", home.headerText.getText().toString());
        waitFor("category 3", () -> !home.productAdapter.showPlaceholders);
        assertEquals(8, home.products.size());

        tap(home, R.id.category4Btn);
        waitFor("the empty category", () -> home.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, home.products.size());

        tap(home, R.id.category2Btn);
        // Going back to category 2 starts paging over, so it has 20 again, not 25.
        waitFor("category 2 again", () -> home.products.size() == 20);
        row(home.productList, 3).findViewById(R.id.cardViewLay).performClick();
        ProductDetailsActivity details = next(home, ProductDetailsActivity.class);
        assertEquals(((Product) home.products.get(3)).getCode(), details.product.getCode());
    }
}
