/*
 * Shows the user's rental cart and starts its checkout. When the view is created, it posts the
 * stored client id and token as a getCart request. buildCartList turns a list of entries into
 * header-plus-item rows grouped by token, keeps group totals and the cart total in the fragment's
 * fields, and binds the rows to the RecyclerView. requestPayment posts the payments request with
 * the code held in discountCode. onActivityResult hands a finished payment back to the host
 * activity, which must implement FragmentCallbacks and CartItemClickListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import checkout.CartItemClickListener;
import checkout.FragmentCallbacks;
import util.NetworkQueue;
import prefs.PreferenceStore;
import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;
import om.digitalorbits.qeyafah.utils.CustomProgress;

import org.json.JSONObject;

public class CartRentFragment extends androidx.fragment.app.Fragment {

    // OrderAdapter is a recyclerView class to load cartItem
    public OrderAdapter cartAdapter;
    // CartItemClickListener to handles click event for the cartListView
    public CartItemClickListener itemClickListener;
    // RecyclerView to show the list of item added to the Cart
    public RecyclerView cartRV;
    /**
     * Raw cart entries; requestPayment replaces this with an empty list, while the rows on screen
     * come from cartListInSection.
     */
    public ArrayList<CartEntry> cartList;
    public LinearLayout emptyLayout;

    //initialized Instance of CustomProgress
    public CustomProgress progress;
    // Group header rows, each followed by its cart items
    public ArrayList cartListInSection;
    //Image Paths for the for dialogue loader in fragment
    public ArrayList<String> imagePaths;

    // Total price of each group
    public final HashMap<String, Double> priceStr = new HashMap<>();
    /**
     * Sent as discountCode with the payments request; onViewCreated sets it to an empty string.
     */
    public String discountCode;
    public TextView noteText;
    public TextView countText;
    public TextView priceText;
    public LinearLayout footerLayout;
    public int selectedIndex;
    public int selectedCount;

    /**
     * Scratch total of the group being summed in buildCartList; after the loop it equals the full
     * total of the last entry's group.
     */
    public double runningTotal;
    /**
     * Sum of all group totals, rebuilt from zero on each buildCartList call.
     */
    public double grandTotal;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_cart_rent, container, false);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both stored values are turned into strings with toString(), so userSid and token are
        // expected to be saved before this runs.
        PreferenceStore pref = new PreferenceStore(getContext());

        cartRV = this.rootView.findViewById(R.id.cartRV);
        emptyLayout = this.rootView.findViewById(R.id.emptyViewLay);

        cartList = new ArrayList<CartEntry>();
        cartListInSection = new ArrayList<>();

        cartList = new ArrayList<CartEntry>();

        cartListInSection = new ArrayList<>();

        progress = CustomProgress.getInstance();

        discountCode = "";


        // When offline, no request is made and the list stays empty; only a message dialog is
        // shown.
        if (Common.isInternetConnected(getContext())) {
            String clientCodeStr = pref.getValue("userSid").toString();
            String authCodeStr = pref.getValue("token").toString();
            String urlStr = getString(R.string.apiURL);

            cartList.clear();
            cartListInSection.clear();

            HashMap<String, String> loadParams = new HashMap<>();
            loadParams.put("client", clientCodeStr);
            JSONObject jsonRequest = new JSONObject(loadParams);

            // Type 4 falls to CartRequest's default header, function getCart. The error handler's
            // mode 3 takes its default branch, which shows the empty layout and hides progress.
            CartRequest jsRequest = new CartRequest(urlStr, jsonRequest,
                    new CartCallback2(this, 3), new CartResponseHandler(this, 3), authCodeStr, 4);

            NetworkQueue.getInstance(getContext()).addToRequestQueue(jsRequest);


        } else {
            Common.showMessageDialog(this.getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }

    }


    /**
     * Posts the client id as a getCartCount request (type 3). The success handler stores cartCount
     * in HomeActivity only when the status code is E0000.
     */
    public static void fetchCartCount(CartRentFragment fragment, String client, String auth) {
        String urlStr = fragment.getString(R.string.apiURL);

        HashMap<String, String> cartCountParams = new HashMap<>();
        cartCountParams.put("client", client);
        JSONObject jsonRequest = new JSONObject(cartCountParams);

        CartRequest getCartCount = new CartRequest(urlStr, jsonRequest,
                new CartResponseHandler(fragment, 1), new CartCallback2(fragment, 2), auth, 3);
        NetworkQueue.getInstance(fragment.getContext()).addToRequestQueue(getCartCount);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 and a true responseDone extra is acted on; every
        // other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 2) {
                boolean responseDone = data.getBooleanExtra("responseDone", false);
                if (responseDone) {
                    Intent i = new Intent();
                    i.putExtra("responseDone", true);
                    i.putExtra("isRent", true);
                    // Passes result code 2 on with isRent added, then closes the host activity.
                    getActivity().setResult(2, i);
                    getActivity().finish();
                }
            }
        }
    }


    /**
     * Posts checkout with function header payments (type 1). requestType is sent as isGift:
     * RentConfirmListener passes "1" with the receiver's name and mobile, or "0" with empty
     * strings.
     */
    public static void requestPayment(CartRentFragment fragment, String clientId, String deliveryDate, String requestType,
                         String receiverName, String receiverMobile, String auth) {
        // The list stays unclickable until the mode-0 error handler re-enables it on a failed
        // request.
        fragment.cartRV.setClickable(false);
        String confirmUrl = fragment.getString(R.string.apiURL);

        fragment.cartList = new ArrayList<>();

        HashMap<String, String> confirmParam = new HashMap<>();
        confirmParam.put("client", clientId);
        confirmParam.put("date", deliveryDate);
        confirmParam.put("isGift", requestType);
        confirmParam.put("giftName", receiverName);
        confirmParam.put("giftMobile", receiverMobile);
        confirmParam.put("discountCode", fragment.discountCode);

        JSONObject jsonRequest = new JSONObject(confirmParam);

        fragment.progress.showProgress(fragment.getContext(), fragment.getString(R.string.pleaseWait), false);
        CartRequest jsRequest = new CartRequest(confirmUrl, jsonRequest,
                new CartCallback2(fragment, 0), new CartResponseHandler(fragment, 0), auth, 1);
        NetworkQueue.getInstance(fragment.getContext()).addToRequestQueue(jsRequest);

    }

    //build cart hierarchy listView
    public static void buildCartList(CartRentFragment fragment, ArrayList<CartEntry> cartList) {
        // Groups entries by token; each group's running price sum is kept in priceStr under the
        // same key.
        HashMap<String, List<CartEntry>> elements = new HashMap<>();
        List<CartEntry> ccc;

        fragment.runningTotal = 0;
        fragment.grandTotal = 0;


        for (CartEntry oor : cartList) {

            if (elements.containsKey(oor.token)) {
                fragment.runningTotal = fragment.priceStr.get(oor.token);

                // A new price counts only when it is neither empty nor "0"; otherwise the base
                // price is used. Example: a group with (new "5", price "8") then (new "0", price
                // "3") totals 5 + 3 = 8.0. A non-numeric price makes parseDouble throw
                // NumberFormatException.
                if (!oor.product.getNewPrice().equalsIgnoreCase("") && !oor.product.getNewPrice().equalsIgnoreCase("0")) {
                    fragment.runningTotal += Double.parseDouble(oor.product.getNewPrice());
                } else {
                    fragment.runningTotal += Double.parseDouble(oor.product.getPrice());
                }

                ccc = elements.get(oor.token);
                ccc.add(oor);
            } else {
                // The first entry of a token starts its total from that entry alone, overwriting
                // any value an earlier call left in priceStr.
                ccc = new ArrayList<>();
                ccc.add(oor);
                elements.put(oor.token, ccc);
                if (!oor.product.getNewPrice().equalsIgnoreCase("") && !oor.product.getNewPrice().equalsIgnoreCase("0")) {
                    fragment.runningTotal = Double.parseDouble(oor.product.getNewPrice());
                } else {
                    fragment.runningTotal = Double.parseDouble(oor.product.getPrice());
                }
            }

            fragment.priceStr.put(oor.token, fragment.runningTotal);
        }

        // Group order follows HashMap iteration, not the order of cartList; each header row is
        // followed by its group's items in their original order.
        for (String token : elements.keySet()) {

            CartHeaderItem row = new CartHeaderItem();
            row.groupName = token;
            row.groupTotal = String.valueOf(fragment.priceStr.get(token));
            fragment.grandTotal += fragment.priceStr.get(token);
            // Rows are appended, so cartListInSection has to be emptied before a rebuild, as
            // onViewCreated does.
            fragment.cartListInSection.add(row);

            List<CartEntry> orderList = elements.get(token);

            for (CartEntry order : orderList) {
                CartItem item = new CartItem();
                item.order = order;
                fragment.cartListInSection.add(item);
            }
        }

        // The adapter gets the flat mix of CartHeaderItem and CartItem rows.
        // CartResponseHandler.onRowClick expects a clicked position to hold a CartItem.
        fragment.cartAdapter = new OrderAdapter(fragment.getContext(), fragment.cartListInSection,
                new CartCallback2(fragment, 1), new CartCallback2(fragment, 2), new CartResponseHandler(fragment, 2));
        fragment.getContext();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager();
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        fragment.cartRV.setLayoutManager(mLayoutManager);
        fragment.cartRV.setHasFixedSize(true);
        fragment.cartRV.setAdapter(fragment.cartAdapter);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host lacking either interface throws RuntimeException at attach time, before the
        // fragment is used.
        if (!(context instanceof FragmentCallbacks)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        if (context instanceof CartItemClickListener) {
            this.itemClickListener = (CartItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemClickListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.g != null) {
            g.getString("param1");
            g.getString("param2");
        }

    }

    @Override
    public final void onDetach() {
        mCalled = true;
        this.itemClickListener = null;
    }

    public View rootView;
}
