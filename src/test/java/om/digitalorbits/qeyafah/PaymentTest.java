package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import app.cart.checkout.CartRentFragment;
import app.cart.checkout.PaymentJsBridge;
import app.orders.Order;
import app.orders.RentOrdersFragment;
import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.cart.PaymentStatusActivity;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;

/** The payment page, its status screen and the results on the way back. */
public class PaymentTest extends AppRun {

    /** Confirms a rent date's group (no gift) and returns the payment page it opens. */
    static PaymentActivity confirm(CartActivity cart, CartRentFragment rent, String date) {
        row(rent.cartRV, CartTest.header(rent.cartListInSection, date)).findViewById(R.id.btnConfirmOrder).performClick();
        shownDialog().findViewById(R.id.confirmOrder).performClick();
        waitFor("the payment page", () -> shadowOf(cart).peekNextStartedActivity() != null);
        return next(cart, PaymentActivity.class);
    }

    /** Back on the page loads the status URL; the run plays the browser and hands its data to the bridge. */
    static PaymentStatusActivity status(PaymentActivity pay) throws Exception {
        pay.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(pay.webView).getLastLoadedUrl();
        assertEquals(pay.checkPaymentUrl, url);
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        String data = page.substring(page.indexOf("<pre id=\"data\">") + 15, page.indexOf("</pre>"));
        ((PaymentJsBridge) shadowOf(pay.webView).getJavascriptInterface("Android")).onData(data);
        return next(pay, PaymentStatusActivity.class);
    }

    @Test
    public void unpaidReturnsToTheCartAndPaidOpensMyOrders() throws Exception {
        String token = loginAs(USER1);
        String day1 = LocalDate.now().plusDays(3).toString(), day2 = LocalDate.now().plusDays(4).toString();
        CartTest.add(token, "R1-01", day1);
        CartTest.add(token, "R1-02", day2);
        MainActivity main = startApp();
        waitFor("the count", () -> HomeActivity.cartCount == 2);
        tap(main, R.id.rentImg);
        ActivityController<HomeActivity> homeRun = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        HomeActivity home = homeRun.get();
        assertEquals("2", home.cartCountText.getText().toString());
        tap(home, R.id.menuArrow);
        home.onCartClick(null);
        CartActivity cart = next(home, CartActivity.class);
        homeRun.pause().stop();
        CartRentFragment rent = (CartRentFragment) cart.viewPager.getAdapter().getItem(0);
        waitFor("the rent tab", () -> rent.cartAdapter != null);

        // unpaid: "not paid" without the amount, back to the cart, which keeps its rows
        PaymentActivity pay = confirm(cart, rent, day1);
        assertEquals(pay.webViewUrl, shadowOf(pay.webView).getLastLoadedUrl());
        // a redirect of the checkout page (which keeps a cookie) starts the page twice before it
        // finishes: no progress dialog stays up
        CookieManager.getInstance().setCookie("https://checkout.thawani.om", "session=1");
        long showing = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        pay.webClient.onPageStarted(pay.webView, pay.webViewUrl, null);
        pay.webClient.onPageStarted(pay.webView, pay.webViewUrl, null);
        pay.webClient.onPageFinished(pay.webView, pay.webViewUrl);
        assertEquals(showing, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // page data that is not JSON loads the status page again
        ((PaymentJsBridge) shadowOf(pay.webView).getJavascriptInterface("Android")).onData("<html>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pay.checkPaymentUrl, shadowOf(pay.webView).getLastLoadedUrl());
        PaymentStatusActivity notPaid = status(pay);
        assertEquals(notPaid.getString(R.string.paymentNotDone), notPaid.messageView.getText().toString());
        assertEquals(View.GONE, notPaid.amountView.getVisibility());
        notPaid.onOkClick(null);
        returnResult(pay, notPaid);
        assertTrue(pay.isFinishing());
        returnResult(cart, pay);
        assertEquals(false, cart.isFinishing());

        // the same rows confirmed again, paid by the run's own call: the amount, the count
        // refetched (day2's row left), My orders on the rent tab without the unpaid checkout
        PaymentActivity paid = confirm(cart, rent, day1);
        assertTrue(ApiServer.markPaid(paid.webViewUrl));
        PaymentStatusActivity done = status(paid);
        assertEquals(done.getString(R.string.paymentDone), done.messageView.getText().toString());
        assertEquals("4.000 ر.ع.", done.amountView.getText().toString());
        done.onOkClick(null);
        waitFor("the count refetched", done::isFinishing);
        returnResult(paid, done);
        returnResult(cart, paid);
        assertTrue(cart.isFinishing());
        returnResult(home, cart);
        homeRun.restart().start().resume();
        assertEquals("1", home.cartCountText.getText().toString());
        MyOrdersActivity orders = next(home, MyOrdersActivity.class);
        assertTrue(orders.customTabLay.getTabAt(0).isSelected());
        RentOrdersFragment rentOrders = (RentOrdersFragment) orders.servicesContainer.getAdapter().getItem(0);
        waitFor("the rent orders", () -> rentOrders.adapter != null);
        String order = call("getOrders", token, "{}").getJSONArray("orders").getJSONObject(0).getString("sid");
        assertEquals(order + " 1003 1001", OrdersTest.ids(rentOrders.orders));
        assertEquals("في الإجراء", ((Order) rentOrders.orders.get(0)).status);
    }
}
