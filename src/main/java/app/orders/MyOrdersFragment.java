package app.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.NetworkQueue;
import prefs.PreferenceStore;
import app.listeners.ActivityResponseHandler;
import app.listeners.JsonResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

/**
 * Lists the user's orders. onViewCreated sends the orders request, and populateOrders builds the
 * list from a given orders list.
 */
public class MyOrdersFragment extends Fragment {


    public static final int DEFAULT_TYPE = 0;


    public ArrayList orders;
    public View rootView;
    public RecyclerView ordersRecycler;
    public OrdersAdapter adapter;
    public ProgressBar progressBar;
    public LinearLayout emptyView;
    public MyOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (g != null) {
            String mParam1 = g.getString("param1");
            String mParam2 = g.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_order_sale, container, false);

        // onViewCreated reads its views from rootView, so rootView must be set before it runs.
        return rootView;
    }


    // Binds the views and requests the user's orders.
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.progressBar = rootView.findViewById(R.id.progressBar);
        ordersRecycler = rootView.findViewById(R.id.ordersRV);

        emptyView = rootView.findViewById(R.id.emptyViewLay);

        PreferenceStore preferenceStore = new PreferenceStore(getContext());

        if (Common.isInternetConnected(getContext())) {
            // If getValue returns null for either key, toString throws here.
            String userSid = PreferenceStore.getValue("userSid").toString();
            String userToken = PreferenceStore.getValue("token").toString();

            progressBar.setVisibility(View.VISIBLE);

            // A fresh list for each request, so earlier results are not kept.
            orders = new ArrayList();

            String url = getString(R.string.apiURL);

            HashMap<String, String> hashMapParams = new HashMap<String, String>();
            // Only the client id goes in the body. The token is passed to the request separately.
            hashMapParams.put("client", userSid);

            JSONObject params = new JSONObject(hashMapParams);

            SaleOrdersRequest saleOrdersRequest = new SaleOrdersRequest(
                    url,
                    params,
                    new JsonResponseListener(7, this),
                    new ActivityResponseHandler(6, this),
                    userToken,
                    0
            );

            NetworkQueue.getInstance(getContext()).addToRequestQueue(saleOrdersRequest);
        } else {
            // Offline: only a dialog is shown. No request is sent and the progress bar is left as
            // it was.
            Common.showMessageDialog(getActivity(), "تأكد من إتصالك بشبكة البيانات", "", "حسناً");
        }
    }

    /**
     * Expects onViewCreated to have bound ordersRecycler. The adapter and the three handlers share the same
     * orders list. Codes 0, 1 and 2 line up with the item, cancel and gift slots of the adapter
     * constructor, so keep the argument order.
     */
    public static void populateOrders(MyOrdersFragment fragment, ArrayList orders) {
        FragmentActivity activity = fragment.getActivity(); // Get the associated activity.

        // Define the listener callbacks for the item, cancel and gift buttons
        SaleOrderActionListener itemAction = new SaleOrderActionListener(fragment, orders, 0);
        SaleOrderActionListener cancelAction = new SaleOrderActionListener(fragment, orders, 1);
        SaleOrderActionListener giftAction = new SaleOrderActionListener(fragment, orders, 2);

        // Create the OrdersAdapter with the activity, orders list, and listeners
        fragment.adapter = new OrdersAdapter(activity, orders, itemAction, cancelAction, giftAction);


        fragment.getContext(); // Context lookup; the result is not used.

        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.ordersRecycler.setLayoutManager(layoutManager); // Set the layout manager for the RecyclerView.

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.d = 1000L; // Set the animation duration (1000 milliseconds).
        fragment.ordersRecycler.setItemAnimator(itemAnimator); // Set the item animator for the RecyclerView.

        fragment.ordersRecycler.setAdapter(fragment.adapter); // Set the adapter for the RecyclerView.
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MyOrdersFragmentListener, or attaching throws.
        if (context instanceof MyOrdersFragmentListener) {

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }
}
