/*
 * Tests the My orders screen, reached through the profile, with its rent and sale tabs.
 * openOrders() logs in, opens the screen, waits for both fragments' adapters and stores the screen
 * and both fragments in fields that the tests read. The first test cancels an order and checks the
 * change on the server. The second places and pays an order through direct server calls before
 * opening the screen, then checks the totals, dates and image viewer on the details screen.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import apiserver.ApiServer;
import app.orders.MyOrdersFragment;
import app.orders.Order;
import app.orders.RentOrdersFragment;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.profile.MyOrderDetailsActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;

/** My orders with its two tabs, and an order's details. */
public class OrdersTest extends AppRun {
    /**
     * These three are set by openOrders() and are null until it runs.
     */
    MyOrdersActivity orders;
    RentOrdersFragment rent;
    MyOrdersFragment sale;

    /** From the start, logged in as user 1: profile, its orders row, both lists loaded; the token. */
    String openOrders() throws Exception {
        String token = loginAs(USER1);
        MainActivity main = startApp();
        tap(main, R.id.profileBtn);
        ProfileActivity profile = next(main, ProfileActivity.class);
        tap(profile, R.id.ordersLay);
        orders = next(profile, MyOrdersActivity.class);
        // Pager page 0 holds rent orders and page 1 holds sale orders.
        rent = (RentOrdersFragment) orders.servicesContainer.getAdapter().getItem(0);
        sale = (MyOrdersFragment) orders.servicesContainer.getAdapter().getItem(1);
        waitFor("both lists", () -> rent.adapter != null && sale.adapter != null);
        return token;
    }

    /**
     * Depth-first walk that adds every ImageView inside view to found in view order and returns
     * that same list.
     */
    static List<ImageView> imagesIn(View view, List<ImageView> found) {
        if (view instanceof ImageView) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imagesIn(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    static String ids(List<?> list) {
        StringBuilder ids = new StringBuilder();
        for (Object order : list) {
            // Every item must be an Order, or the cast throws; the ids are joined by spaces, and
            // an empty list gives "".
            ids.append(((Order) order).orderId).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void ordersTabsListCancelShowGiftAndOpenAnOrder() throws Exception {
        String token = openOrders();
        // The rent tab lists order 1003 before 1001, and the sale tab holds only 1002.
        assertEquals("1003 1001", ids(rent.orders));
        assertEquals("1002", ids(sale.orders));
        assertEquals(View.GONE, rent.progressBar.getVisibility());
        assertEquals(0, orders.servicesContainer.getCurrentItem());

        View cancelled = row(rent.ordersRecyclerView, 0);
        View open = row(rent.ordersRecyclerView, 1);
        // Row 0 is an order that can no longer be cancelled, so its cancel button is hidden.
        assertEquals(View.GONE, cancelled.findViewById(R.id.cancelOrderBtn).getVisibility());
        assertEquals("في الإجراء", text(open, R.id.orderStatusTV));
        assertEquals("6.500 ريال عماني", text(open, R.id.totalPriceTV));
        assertEquals(View.GONE, open.findViewById(R.id.isGiftBtn).getVisibility());

        open.findViewById(R.id.cancelOrderBtn).performClick();
        Dialog question = shownDialog();
        assertEquals("هل ترغب بألغاء الطلب رقم 1001 ؟", text(question.getWindow().getDecorView(), R.id.messageTV));
        // Answering no closes the question and leaves the status unchanged.
        question.findViewById(R.id.noBtn).performClick();
        assertFalse(question.isShowing());
        assertEquals("في الإجراء", text(open, R.id.orderStatusTV));
        open.findViewById(R.id.cancelOrderBtn).performClick();
        shownDialog().findViewById(R.id.yesBtn).performClick();
        assertEquals("تم إلغاء الطلب", messageShown());
        // The row is fetched again after the cancel, since the list redraws it with the cancelled
        // status and no cancel button.
        View row = row(rent.ordersRecyclerView, 1);
        assertEquals("ملغي", text(row, R.id.orderStatusTV));
        assertEquals(View.GONE, row.findViewById(R.id.cancelOrderBtn).getVisibility());
        // On the server, order 1001 is at index 2 and now has the cancelled status.
        JSONObject server = call("getOrders", token, "{\"client\":\"1\"}");
        assertEquals("1001", server.getJSONArray("orders").getJSONObject(2).getString("sid"));
        assertEquals("ملغي", server.getJSONArray("orders").getJSONObject(2).getString("status"));

        orders.customTabLay.getTabAt(1).select();
        assertEquals(1, orders.servicesContainer.getCurrentItem());
        View gift = row(sale.ordersRecycler, 0);
        // The gift button shows the recipient's name and phone from the order.
        gift.findViewById(R.id.isGiftBtn).performClick();
        Dialog giftDialog = shownDialog();
        assertEquals("أحمد", text(giftDialog.getWindow().getDecorView(), R.id.nameTV));
        assertEquals("99887766", text(giftDialog.getWindow().getDecorView(), R.id.phoneTV));
        giftDialog.findViewById(R.id.confirmOrder).performClick();
        assertFalse(giftDialog.isShowing());

        gift.findViewById(R.id.itemBtn).performClick();
        // The next started intent carries the whole Order as a Serializable extra under
        // "orderObj".
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", ((Order) details.getSerializableExtra("orderObj")).orderId);
    }

    @Test
    public void orderDetailsShowTotalsDatesAndImages() throws Exception {
        // a paid rent date: R2-14 at its new price 5.600, R3-07 13.000, R1-05 3.500, less OFF2's 2.000
        String token = loginAs(USER1);
        // Six days ahead gives the new order its own date group.
        String day = LocalDate.now().plusDays(6).toString();
        for (String code : new String[] {"R2-14", "R3-07", "R1-05"}) {
            CartTest.add(token, code, day);
        }
        JSONObject checkout = call("payments", token, new JSONObject().put("date", day).put("discountCode", "OFF2")
                .put("isGift", "0").put("giftName", "").put("giftMobile", "").toString());
        // 5.600 + 13.000 + 3.500 = 22.100, less OFF2's 2.000, gives 20.100.
        assertEquals("20.100", checkout.getString("amount"));
        assertTrue(ApiServer.markPaid(checkout.getString("paymentURL")));
        // openOrders() logs in again; its token is not needed here.
        openOrders();
        // The newly paid order is first on the rent tab.
        assertEquals("20.100 ريال عماني", text(row(rent.ordersRecyclerView, 0), R.id.totalPriceTV));
        row(sale.ordersRecycler, 0).findViewById(R.id.itemBtn).performClick();
        MyOrderDetailsActivity details = next(orders, MyOrderDetailsActivity.class);
        assertEquals("رقم الطلب 1002", details.headerTV.getText().toString());
        assertEquals("طلب شراء", details.statusTV.getText().toString());
        assertEquals("2024-05-22 11:15:00", details.addedDateTV.getText().toString());
        // A sale order has no reservation date, so that section is hidden.
        assertEquals(View.GONE, details.reserveDateLay.getVisibility());
        assertEquals("1.000 ريال عماني", details.discountTV.getText().toString());
        assertEquals("21.700 ريال عماني", details.totalPriceTV.getText().toString());
        View first = row(details.recyclerView, 0);
        assertEquals("دشداشة 1", text(first, R.id.orderTitleTV));
        assertEquals("15.500 ريال عماني", text(first, R.id.priceTV));
        assertEquals("S6-02", text(row(details.recyclerView, 1), R.id.codeTV));

        first.findViewById(R.id.productImg).performClick();
        Dialog viewer = shownDialog();
        assertEquals(3, details.items.size());
        assertTrue(details.items.get(2).endsWith("/img/p40_3.png"));
        // The viewer has one ImageView per image URL, three here.
        List<ImageView> pages = imagesIn(viewer.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, pages.size());
        // Images load asynchronously, so the test waits until every page holds a bitmap.
        waitFor("the viewer's images", () -> pages.stream().allMatch(page -> page.getDrawable() instanceof BitmapDrawable));

        row(rent.ordersRecyclerView, 0).findViewById(R.id.itemBtn).performClick();
        MyOrderDetailsActivity rentDetails = next(orders, MyOrderDetailsActivity.class);
        assertEquals(View.VISIBLE, rentDetails.reserveDateLay.getVisibility());
        // The rent order's details show the reserved date and the 2.000 discount, and the first
        // item is R2-14 at 5.600.
        assertEquals(day, rentDetails.reserveDateTV.getText().toString());
        assertEquals("2.000 ريال عماني", rentDetails.discountTV.getText().toString());
        assertEquals("20.100 ريال عماني", rentDetails.totalPriceTV.getText().toString());
        assertEquals("5.600 ريال عماني", text(row(rentDetails.recyclerView, 0), R.id.priceTV));
    }
}
