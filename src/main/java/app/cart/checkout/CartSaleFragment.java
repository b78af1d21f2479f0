/*
 * Fragment that loads a client's cart over the network, groups CartEntry lists into header and
 * item rows, and can post an order. onViewCreated binds the views, resets the row lists and queues
 * a load request on NetworkQueue, or shows a message dialog when there is no connection. Each
 * request's listeners are CartActionHandler and CartLoadListener instances that carry this
 * fragment and an integer code. showCartItems turns a CartEntry list into rowList and builds the
 * OrderAdapter, while submitOrder and fetchCartData queue further requests. Lists, totals and the
 * discount code sit in public fields that the static helpers and this package's listener classes
 * read.
 */
package app.cart.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import checkout.ItemClickListener;
import checkout.OnFragmentInteractionListener;
import util.NetworkQueue;
import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.CustomProgress;
import om.digitalorbits.qeyafah.utils.Product;

import org.json.JSONObject;
import util.Helpers;

public class CartSaleFragment extends Fragment {
    public ItemClickListener itemClickListener;
    /**
     * Display rows in order, each CartHeaderItem followed by the CartItem rows of its group.
     * showCartItems only appends to it, so onViewCreated clears it before loading.
     */
    public ArrayList rowList;
    public LinearLayout emptyView;
    public RecyclerView cartRecyclerView;
    /**
     * Set in onViewCreated from CustomProgress.getInstance(). The request paths here and
     * OrderSubmitListener call showProgress on it, so onViewCreated must run before them.
     */
    public CustomProgress progress;
    public ArrayList productList;
    public ArrayList cartItems;
    public TextView totalView;
    public TextView priceView;
    public TextView costView;
    public LinearLayout summaryLayout;
    /**
     * After showCartItems this holds the running total of the last entry processed, which is 13.0
     * for entries A 10, B 5, A 3.
     */
    public double total;
    /**
     * Sum of all group totals from showCartItems, reset to 0.0 at the start of each call.
     */
    public double subtotal;
    /**
     * Sent as discountCode by submitOrder. onViewCreated sets it to the empty string.
     */
    public String discountCode;
    public OrderAdapter cartAdapter;

    /**
     * Maps each group token to its running total as a Double. The map is final and never cleared,
     * so keys from an earlier showCartItems call stay, although the first entry of a token in a
     * new call restarts its total.
     */
    public final HashMap productsByCode = new HashMap();
    public View rootView;

    public CartSaleFragment() {
    }

    /**
     * Queues a request whose body holds only the client id, with a CartLoadListener (code 1)
     * third, a CartActionHandler (code 2) fourth and a trailing value of 3. It reads the URL
     * through getString, so the fragment must be attached.
     */
    public static void fetchCartData(CartSaleFragment context, String clientId, String token) {
        String url = context.getString(R.string.apiURL);

        HashMap<String, String> params = new HashMap<>();
        params.put("client", clientId);

        JSONObject jsonBody = new JSONObject(params);

        CartRequest2 request = new CartRequest2(
                url,
                jsonBody,
                new CartLoadListener(context, 1),
                new CartActionHandler(context, 2),
                token,
                3
        );

        NetworkQueue.getInstance(context.getContext()).add(request);
    }

    /**
     * Disables clicks on the cart list, resets productList and posts the order body: client, a
     * fixed date string, the gift flag, name and mobile, and the current discountCode. The
     * progress indicator is shown before the request is queued, and both listeners are passed code
     * 0.
     */
    public static void submitOrder(CartSaleFragment fragment, String clientId, String isGift, String giftName, String giftMobile, String token) {
        fragment.cartRecyclerView.setClickable(false);
        String url = fragment.getString(R.string.apiURL);
        fragment.productList = new ArrayList();

        HashMap<String, String> params = Helpers.hashMapOf("client", clientId, "date", "0000-00-00");
        params.put("isGift", isGift);
        params.put("giftName", giftName);
        params.put("giftMobile", giftMobile);
        params.put("discountCode", fragment.discountCode);

        JSONObject jsonBody = new JSONObject(params);

        fragment.progress.showProgress(fragment.getContext(), fragment.getString(R.string.pleaseWait), false);

        CartRequest2 request = new CartRequest2(
                url,
                jsonBody,
                new CartActionHandler(fragment, 0),
                new CartLoadListener(fragment, 0),
                token,
                1
        );

        NetworkQueue.getInstance(fragment.getContext()).add(request);
    }

    /**
     * Rebuilds the totals, appends rows for the given list and installs a new OrderAdapter on the
     * cart list. orders must hold only CartEntry objects, or the cast in the loop throws
     * ClassCastException. An empty list leaves total and subtotal at 0.0, adds no rows and still
     * installs an adapter over rowList.
     */
    public static void showCartItems(CartSaleFragment fragment, ArrayList orders) {
        fragment.getClass();
        HashMap<String, List<CartEntry>> groupedOrders = new HashMap<>();
        fragment.total = 0.0;
        fragment.subtotal = 0.0;
        // Group the entries by key and remember the running total for each key
        for (CartEntry order : (Iterable<CartEntry>) orders) {
            String token = order.token;
            if (groupedOrders.containsKey(token)) {
                Product product = order.product;
                // The stored value exists because the first entry of this token in this call
                // already put its running total.
                double currentTotal = (Double) fragment.productsByCode.get(token);
                double price;

                // A non-empty newPrice other than "0" overrides price. With newPrice "8.5" and
                // price "10" the entry adds 8.5, and with newPrice "0" it adds 10. A value that is
                // not a number throws NumberFormatException.
                if (!product.getNewPrice().equalsIgnoreCase("") && !product.getNewPrice().equalsIgnoreCase("0")) {
                    price = Double.parseDouble(product.getNewPrice());
                } else {
                    price = Double.parseDouble(product.getPrice());
                }

                fragment.total = currentTotal + price;
                groupedOrders.get(token).add(order);
            } else {
                ArrayList newGroup = new ArrayList();
                newGroup.add(order);

                Product product = order.product;
                // A new token restarts total at that entry's price, and a token seen before goes on
                // from its own stored total. So for entries A 10, B 5, A 3, total runs 10, 5, 13.
                fragment.total = Double.parseDouble((!product.getNewPrice().equalsIgnoreCase("") && !product.getNewPrice().equalsIgnoreCase("0")) ? product.getNewPrice() : product.getPrice());
                groupedOrders.put(token, newGroup);
            }
            // The running total is stored after every entry, so productsByCode ends with each
            // token's last running value. For A 10, B 5, A 3 that is A=13.0, B=5.0.
            fragment.productsByCode.put(token, fragment.total);
        }

        // Groups come out in HashMap iteration order, not in the order their tokens first appeared
        // in orders.
        Set keys = groupedOrders.keySet();

        // Each group gets a header row followed by its item rows
        for (Object key : keys) {
            String token2 = (String) key;

            CartHeaderItem headerItem = new CartHeaderItem();
            headerItem.groupName = token2;
            // The header text is String.valueOf of a Double, such as "13.0".
            headerItem.groupTotal = String.valueOf(fragment.productsByCode.get(token2));
            // subtotal adds up the group totals: 18.0 in the example above.
            fragment.subtotal += (Double) fragment.productsByCode.get(token2);
            fragment.rowList.add(headerItem);

            for (CartEntry item : groupedOrders.get(token2)) {
                CartItem itemRow = new CartItem();
                itemRow.order = item;
                fragment.rowList.add(itemRow);
            }
        }

        Context context = fragment.getContext();
        ArrayList rows = fragment.rowList;
        // The adapter gets three listeners, each carrying this fragment and a code: 1 and 2 on
        // CartActionHandler, 2 on CartLoadListener.
        CartActionHandler datePicker = new CartActionHandler(fragment, 1);
        CartActionHandler deleteAction = new CartActionHandler(fragment, 2);
        CartLoadListener imageOpener = new CartLoadListener(fragment, 2);

        // A new adapter is made on every call and is given the fragment's own rowList object.
        fragment.cartAdapter = new OrderAdapter(context, rows, datePicker, deleteAction, imageOpener);
        fragment.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        fragment.cartRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip laying out the list itself on such changes.
        fragment.cartRecyclerView.setHasFixedSize(true);
        fragment.cartRecyclerView.setAdapter(fragment.cartAdapter);
    }

    /**
     * Only request code 1 with result code 2 and a true "responseDone" extra ends the host
     * activity, passing result 2 upward with responseDone true and isRent false. data is read only
     * after both codes match, and any other result does nothing beyond the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2 && data.getBooleanExtra("responseDone", false)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("responseDone", true);
            resultIntent.putExtra("isRent", false);
            getActivity().setResult(2, resultIntent);
            getActivity().finish();
        }
    }

    /**
     * The host must implement both OnFragmentInteractionListener and ItemClickListener. The first
     * is tested first, so a host with neither gets the OnFragmentInteractionListener message, and
     * only the ItemClickListener reference is kept.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            if (context instanceof ItemClickListener) {
                this.itemClickListener = (ItemClickListener) context;
            } else {
                throw new RuntimeException(context.toString() + " must implement ItemClickListener");
            }
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.g != null) {
            this.g.getString("param1");
            this.g.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_cart_sale, container, false);
        return this.rootView;
    }

    /**
     * Drops the host reference taken in onAttach, so the detached fragment no longer holds its
     * activity.
     */
    @Override
    public final void onDetach() {
        this.mCalled = true;
        this.itemClickListener = null;
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
    }

    /**
     * Reads views from rootView, which onCreateView must have set. Loading needs userSid and token
     * in PreferenceStore, and both values go through toString, so each key must hold a value.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        new PreferenceStore(getContext());
        this.cartRecyclerView = this.rootView.findViewById(R.id.cartRV);
        this.emptyView = this.rootView.findViewById(R.id.emptyViewLay);
        this.productList = new ArrayList();
        this.rowList = new ArrayList();

        this.progress = CustomProgress.getInstance();
        this.discountCode = "";

        if (Common.isInternetConnected(getContext())) {
            String clientId = PreferenceStore.get("userSid").toString();
            String token = PreferenceStore.get("token").toString();

            this.progress.showProgress(getContext(), getString(R.string.pleaseWait), false);

            String url = getString(R.string.apiURL);
            this.productList.clear();
            this.rowList.clear();

            HashMap<String, String> params = new HashMap<>();
            params.put("client", clientId);

            JSONObject jsonBody = new JSONObject(params);

            // Here CartActionHandler comes third and CartLoadListener fourth, both with code 3,
            // and the trailing value is 4.
            CartRequest2 request = new CartRequest2(
                    url,
                    jsonBody,
                    new CartActionHandler(this, 3),
                    new CartLoadListener(this, 3),
                    token,
                    4
            );

            NetworkQueue.getInstance(getContext()).add(request);
        } else {
            // Without a connection no request is sent and the progress indicator is never shown. A
            // message dialog built from fixed strings appears instead.
            Common.showMessageDialog(
                    getActivity(),
                    "\u062a\u0623\u0643\u062f \u0645\u0646 \u0625\u062a\u0635\u0627\u0644\u0643 \u0628\u0634\u0628\u0643\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",
                    "",
                    "\u062d\u0633\u0646\u0627\u064b"
            );
        }
    }
}
