/*
 * Shows the user's rent orders in a RecyclerView. Once its view exists, it looks up the progress
 * bar, list and empty view. If online, it then queues a RentOrdersRequest with action 0
 * (getOrders) carrying the stored client id and token, with JsonResponseListener and
 * ActivityResponseHandler receiving the reply or error. populateOrders wires a list into an
 * OrdersAdapter with detail, cancel and gift listeners and attaches it to the RecyclerView. The
 * host activity must implement OnFragmentInteractionListener.
 */
package app.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ActivityResponseHandler;
import app.listeners.JsonResponseListener;
import util.NetworkQueue;
import prefs.PreferenceStore;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

public class RentOrdersFragment extends androidx.fragment.app.Fragment {
    public static final int DEFAULT_TYPE;

    public View rootView;
    public RecyclerView ordersRecyclerView;
    public OrdersAdapter adapter;
    public ProgressBar progressBar;
    public LinearLayout emptyView;

    /**
     * Null until an online load starts, then replaced with a new empty list on each such load.
     */
    public ArrayList orders;

    public RentOrdersFragment() {
    }

    /**
     * Static, so the caller passes the fragment explicitly. All three listeners share the given
     * list with the adapter, so positions index the same orders. ordersRecyclerView must already
     * be set by onViewCreated.
     */
    public static void populateOrders(RentOrdersFragment fragment, ArrayList orders) {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        final RentOrderActionListener detailListener = new RentOrderActionListener(fragment, orders, 0);
        final RentOrderActionListener cancelListener = new RentOrderActionListener(fragment, orders, 1);
        final RentOrderActionListener giftListener = new RentOrderActionListener(fragment, orders, 2);
        fragment.adapter = new OrdersAdapter(activity, orders, detailListener, cancelListener, giftListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        fragment.getContext();
        fragment.ordersRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.d = 1000L;
        fragment.ordersRecyclerView.setItemAnimator(itemAnimator);
        fragment.ordersRecyclerView.setAdapter(fragment.adapter);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host context without the interface fails fast with a RuntimeException, so any hosting
        // activity must implement it.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (g != null) {
            String param1 = g.getString("param1");
            String param2 = g.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(om.digitalorbits.qeyafah.R.layout.fragment_my_order_rent, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // These lookups use rootView from onCreateView, which the framework calls before
        // onViewCreated.
        progressBar = rootView.findViewById(om.digitalorbits.qeyafah.R.id.progressBar);
        ordersRecyclerView = rootView.findViewById(om.digitalorbits.qeyafah.R.id.ordersRV);
        emptyView = rootView.findViewById(om.digitalorbits.qeyafah.R.id.emptyViewLay);
        // Constructed with the context before the static PreferenceStore.get calls below read
        // userSid and token.
        new PreferenceStore(getContext());

        if (Common.isInternetConnected(getContext())) {
            String userSid = PreferenceStore.get("userSid").toString();
            String token = PreferenceStore.get("token").toString();

            progressBar.setVisibility(View.VISIBLE);
            orders = new ArrayList();

            String url = getString(om.digitalorbits.qeyafah.R.string.apiURL);
            HashMap hashMap = new HashMap();
            hashMap.put("client", userSid);
            JSONObject jsonObject = new JSONObject(hashMap);

            // Action 0 makes the request send the getOrders function header; code 6 goes to the
            // success listener and 5 to the error handler.
            RentOrdersRequest request = new RentOrdersRequest(
                    url,
                    jsonObject,
                    new JsonResponseListener(6, this),
                    new ActivityResponseHandler(5, this),
                    token,
                    0
            );
            NetworkQueue.getInstance(getContext()).add(request);
        } else {
            // When offline, no request is made, orders keeps its previous value, and a connection
            // message with an OK button appears.
            Common.showMessageDialog(
                    getActivity(),
                    "تأكد من إتصالك بشبكة البيانات",
                    "",
                    "حسناً"
            );
        }
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
