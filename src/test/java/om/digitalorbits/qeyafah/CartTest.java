/*
 * Drives the cart screen against the test server. add() fills the cart through the addItemToCart
 * call before the app starts, then the test opens the cart and reads both tab fragments' rows,
 * badges and dialogs. header() finds a date group's header row, whose confirm button acts on that
 * date. Each step relies on the cart state the step before it left.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import apiserver.ApiServer;
import app.cart.checkout.CartHeaderItem;
import app.cart.checkout.CartRentFragment;
import app.cart.checkout.CartSaleFragment;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;

/** The cart's rent and sale tabs, removing a row, discount codes and confirming. */
public class CartTest extends AppRun {
    /**
     * Currency suffix with its leading space; amounts are compared as whole strings, so 9.000 is
     * expected as "9.000" + RIAL.
     */
    static final String RIAL = " ر.ع.";

    /** Puts a product in the cart as the product details add button does (a rent product with its date). */
    static void add(String token, String code, String date) throws Exception {
        // A null date leaves the field out of the body, which is how the sale products S5-01 and
        // S6-01 are added below.
        JSONObject body = new JSONObject().put("product", code);
        if (date != null) {
            body.put("date", date);
        }
        // Stops the test at setup unless the reply's status code is E0000, so later assertions
        // never run against a partly filled cart.
        assertEquals("E0000", call("addItemToCart", token, body.toString()).getJSONObject("status").getString("code"));
    }

    static String badge(CartActivity cart, int tab) {
        TextView badge = cart.tabLayout.getTabAt(tab).customView.findViewById(R.id.tab_badge);
        // An invisible badge reads as an empty string; a visible one gives its count as text, e.g.
        // "3".
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The position of a group's header row. */
    static int header(List<?> rows, String group) {
        // Linear scan that returns the first matching header and skips rows of other types; a
        // missing group throws AssertionError rather than returning -1.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CartHeaderItem && ((CartHeaderItem) rows.get(i)).groupName.equals(group)) {
                return i;
            }
        }
        throw new AssertionError("no group " + group);
    }

    @Test
    public void tabsListGroupsRemoveARowApplyCodesAndConfirmAGift() throws Exception {
        String token = loginAs(USER1);
        String day1 = LocalDate.now().plusDays(3).toString(), day2 = LocalDate.now().plusDays(4).toString();
        // The dates are interleaved (day1, day2, day1), so grouping must gather R1-01 and R1-03
        // under one header; three rent and two sale products give the badges 3 and 2.
        add(token, "R1-01", day1);
        add(token, "R1-02", day2);
        add(token, "R1-03", day1);
        add(token, "S5-01", null);
        add(token, "S6-01", null);
        MainActivity main = startApp();
        tap(main, R.id.shoppingcartBtn);
        CartActivity cart = next(main, CartActivity.class);
        CartRentFragment rent = (CartRentFragment) cart.viewPager.getAdapter().getItem(0);
        CartSaleFragment sale = (CartSaleFragment) cart.viewPager.getAdapter().getItem(1);
        // Waits until both fragments have an adapter before any rows are read.
        waitFor("both tabs", () -> rent.cartAdapter != null && sale.cartAdapter != null);
        assertEquals("سلة الحجز", text(cart.tabLayout.getTabAt(0).customView, R.id.tab_text));
        assertEquals("3", badge(cart, 0));
        assertEquals("2", badge(cart, 1));

        // rows grouped by date under a header with the group's own total, though the dates came
        // interleaved (R1-02 counts at its new price)
        assertEquals(5, rent.cartListInSection.size());
        // The five rent rows are two headers plus three items; day1's total of 9.000 covers R1-01
        // and R1-03, and day2's 3.600 covers R1-02 alone.
        View first = row(rent.cartRV, header(rent.cartListInSection, day1));
        assertEquals(day1, text(first, R.id.dateOfOrder));
        assertEquals("9.000" + RIAL, text(first, R.id.orderTotalPrice));
        assertEquals("3.600" + RIAL, text(row(rent.cartRV, header(rent.cartListInSection, day2)), R.id.orderTotalPrice));
        assertEquals(3, sale.rowList.size());
        assertEquals("24.000" + RIAL, text(row(sale.cartRecyclerView, 0), R.id.orderTotalPrice));

        // removing the only row of a date takes its header too; badges and count follow
        row(rent.cartRV, header(rent.cartListInSection, day2) + 1).findViewById(R.id.deleteItem).performClick();
        shownDialog().findViewById(R.id.yesBtn).performClick();
        // The static cartCount changes after a server reply, so the test waits for it to fall from
        // 5 to 4.
        waitFor("the count", () -> HomeActivity.cartCount == 4);
        // Five rows minus day2's header and its only item leaves three.
        assertEquals(3, rent.cartListInSection.size());
        assertEquals("2", badge(cart, 0));
        assertEquals("2", badge(cart, 1));

        // sale: a "%" code, then a bad code refused
        row(sale.cartRecyclerView, 0).findViewById(R.id.btnConfirmOrder).performClick();
        Dialog saleDialog = shownDialog();
        ((EditText) saleDialog.findViewById(R.id.couponET)).setText("EID15");
        saleDialog.findViewById(R.id.applyBtn).performClick();
        waitFor("the % code", () -> sale.discountCode.equals("EID15"));
        // The totals imply a percentage cut: 24.000 − 20.400 = 3.600, which is 15% of 24.000; the
        // cost line keeps the undiscounted amount.
        assertEquals("20.400" + RIAL, sale.totalView.getText().toString());
        assertEquals("24.000" + RIAL, sale.costView.getText().toString());
        ((EditText) saleDialog.findViewById(R.id.couponET)).setText("BAD");
        saleDialog.findViewById(R.id.applyBtn).performClick();
        assertEquals("رمز الخصم غير صحيح", messageShown());
        // A refused code shows a message and leaves the summary hidden.
        assertEquals(View.GONE, sale.summaryLayout.getVisibility());
        saleDialog.findViewById(R.id.closeDialog).performClick();

        // rent: a fixed code on the date's total, then confirmed as a gift
        row(rent.cartRV, header(rent.cartListInSection, day1)).findViewById(R.id.btnConfirmOrder).performClick();
        Dialog rentDialog = shownDialog();
        assertEquals("9.000" + RIAL, rent.countText.getText().toString());
        ((EditText) rentDialog.findViewById(R.id.couponET)).setText("OFF2");
        rentDialog.findViewById(R.id.applyBtn).performClick();
        waitFor("the fixed code", () -> rent.discountCode.equals("OFF2"));
        // A fixed code subtracts its amount: 9.000 − 2.000 = 7.000, and priceText shows the 2.000.
        assertEquals("7.000" + RIAL, rent.countText.getText().toString());
        assertEquals("2.000" + RIAL, rent.priceText.getText().toString());
        rentDialog.findViewById(R.id.checkImg).performClick();
        rentDialog.findViewById(R.id.confirmOrder).performClick();
        // Once the gift box is ticked, confirming with an empty name keeps the dialog open.
        assertTrue("a gift needs a name", rentDialog.isShowing());
        ((EditText) rentDialog.findViewById(R.id.giftNameET)).setText("علي");
        ((EditText) rentDialog.findViewById(R.id.giftPhoneET)).setText("99112233");
        rentDialog.findViewById(R.id.confirmOrder).performClick();
        waitFor("the payment page", () -> org.robolectric.Shadows.shadowOf(cart).peekNextStartedActivity() != null);
        PaymentActivity pay = next(cart, PaymentActivity.class);
        // The payment URL must lie under the server's checkout path, which is the API base with
        // /api replaced by /checkout/.
        assertTrue(pay.webViewUrl.startsWith(ApiServer.apiUrl().replace("/api", "/checkout/")));
        assertEquals(pay.webViewUrl, org.robolectric.Shadows.shadowOf(pay.webView).getLastLoadedUrl());
        // The page is fetched over HTTP to check that it charges the discounted 7.000.
        String page = new String(new URL(pay.webViewUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("7.000"));
        assertTrue(ApiServer.markPaid(pay.webViewUrl));
        JSONObject order = call("getOrders", token, "{}").getJSONArray("orders").getJSONObject(0);
        assertEquals("1 علي 99112233 " + day1, order.getString("isGift") + " " + order.getString("giftName") + " "
                + order.getString("giftMobile") + " " + order.getString("date"));
    }
}
