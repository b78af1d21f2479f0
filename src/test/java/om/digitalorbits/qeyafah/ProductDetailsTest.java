/*
 * Drives the product details screen through the app's own navigation against the ApiServer. In the
 * rent case, the first tap on the add button opens the date picker and checks today, and each date
 * change starts a new availability check. Only a free date lets the product be added, and adding
 * bumps both cart counters. The sale case opens a product with three images, checks that the album
 * dialog has one page per image, and shows that add to cart sends a logged-out user to login
 * first.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.utils.Product;

/** Product details, availability, add to cart and the album. */
public class ProductDetailsTest extends AppRun {

    /**
     * Clicks cardViewLay inside the row at position and returns the ProductDetailsActivity that
     * click starts.
     */
    private static ProductDetailsActivity open(HomeActivity home, int position) {
        row(home.productList, position).findViewById(R.id.cardViewLay).performClick();
        return next(home, ProductDetailsActivity.class);
    }

    /** On a phone set to Arabic: the dates sent keep ASCII digits. */
    @Test
    @Config(qualifiers = "ar")
    public void rentProductIsCheckedForADateAndAddedToTheCart() throws Exception {
        loginAs(USER1);
        MainActivity main = startApp();
        tap(main, R.id.rentImg);
        HomeActivity home = next(main, HomeActivity.class);
        // Waits until the adapter stops showing placeholders, so row 0 holds the first real
        // product.
        waitFor("the rent list", () -> !home.productAdapter.showPlaceholders);
        ProductDetailsActivity details = open(home, 0);
        Product product = details.product;
        assertEquals("R2-01", product.getCode());
        assertEquals("الرمز R2-01", details.headerText.getText().toString());

        // first tap: the picker opens and today is checked
        tap(details, R.id.button);
        waitFor("today's check", () -> details.saleMode);
        assertEquals(View.VISIBLE, details.datePickerLayout.getVisibility());
        assertEquals("أضف إلى السلة", details.addToCartButton.getText().toString());

        // a date that an order holds is refused
        LocalDate taken = LocalDate.parse(ApiServer.takenDate("R2-01"));
        // DatePicker months count from 0, hence getMonthValue() - 1; changing the date starts a
        // new check without any tap.
        details.datePicker.updateDate(taken.getYear(), taken.getMonthValue() - 1, taken.getDayOfMonth());
        // Waiting for isEnabled as well as saleMode makes sure the check has finished, not just
        // started.
        waitFor("the taken date's check", () -> !details.saleMode && details.datePicker.isEnabled());

        // a free date is added
        LocalDate free = taken.plusDays(1);
        details.datePicker.updateDate(free.getYear(), free.getMonthValue() - 1, free.getDayOfMonth());
        waitFor("the free date's check", () -> details.saleMode && details.datePicker.isEnabled());
        tap(details, R.id.button);
        assertEquals("تمت إضافة المنتج إلى السلة", messageShown());
        // Both counters are static, so one add shows on the home and store screens alike.
        assertEquals(1, HomeActivity.cartCount);
        assertEquals(1, StoreActivity.cartCount);
        waitFor("the picker to slide away", () -> details.datePickerLayout.getVisibility() == View.GONE);
        assertEquals("تأكد من توفر المنتج", details.addToCartButton.getText().toString());

        // the close button hides a picker that is open
        tap(details, R.id.button);
        waitFor("the picker", () -> details.datePickerLayout.getVisibility() == View.VISIBLE);
        // Called directly with a null view, which works only while the handler leaves its argument
        // unused.
        details.onCloseDatepickerClick(null);
        waitFor("the picker to close", () -> details.datePickerLayout.getVisibility() == View.GONE);
    }

    @Test
    public void saleProductIsAddedAtOnceAndTheAlbumShowsEveryImage() throws Exception {
        MainActivity main = startApp();
        tap(main, R.id.saleImg);
        StoreActivity store = next(main, StoreActivity.class);
        waitFor("the store", () -> store.productAdapter != null && !store.productAdapter.showPlaceholders);
        // Finds the first loaded store product with at least three images; if none has three,
        // get() runs past the list and the test fails.
        int withImages = 0;
        while (((Product) store.products.get(withImages)).getProductImgs().size() < 3) {
            withImages++;
        }
        row(store.productsList, withImages).findViewById(R.id.cardViewLay).performClick();
        ProductDetailsActivity details = next(store, ProductDetailsActivity.class);
        assertEquals(3, details.product.getProductImgs().size());
        waitFor("the first image from the stand-in", () -> details.productImage.getDrawable() != null);

        tap(details, R.id.image);
        Dialog album = shownDialog();
        ViewGroup content = album.findViewById(android.R.id.content);
        // The album's content holds a HorizontalScrollView whose only child is the row of pages,
        // one per image.
        ViewGroup pages = (ViewGroup) ((HorizontalScrollView) content.getChildAt(0)).getChildAt(0);
        assertEquals(3, pages.getChildCount());
        album.dismiss();

        // logged out: add to cart goes to login
        tap(details, R.id.button);
        next(details, LoginActivity.class);
        loginAs(USER1);
        tap(details, R.id.button);
        assertTrue(messageShown().length() > 0);
        waitFor("the cart count", () -> HomeActivity.cartCount == 1);
        // A sale product is added without opening the date picker.
        assertFalse(details.datePickerLayout.getVisibility() == View.VISIBLE);
    }
}
