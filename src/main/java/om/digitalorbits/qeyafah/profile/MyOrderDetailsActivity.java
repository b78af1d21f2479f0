/*
 * Shows one order passed in as the serializable "orderObj" extra: its status, dates, number,
 * discount and total, plus a vertical list of its products. The total is computed here from the
 * item prices rather than read from the order. The same item list is given both to OrdersAdapter
 * and to the ResponseHandler passed into it.
 */
package om.digitalorbits.qeyafah.profile;

import app.orders.Order;
import app.orders.OrdersAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import prefs.PreferenceStore;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Product;

import app.discount.ResponseHandler;

import base.BaseActivity;

public class MyOrderDetailsActivity extends BaseActivity {

    public Order currOrder;
    public RecyclerView recyclerView;
    public OrdersAdapter adapter;
    public TextView headerTV, totalPriceTV, discountTV, reserveDateTV, statusTV, addedDateTV;
    public LinearLayout reserveDateLay;
    public ArrayList<String> items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_details);

        recyclerView = findViewById(R.id.ordersRV);
        headerTV = findViewById(R.id.headerTV);
        totalPriceTV = findViewById(R.id.totalPriceTV);
        discountTV = findViewById(R.id.discountTV);
        reserveDateTV = findViewById(R.id.reserveDateTV);
        statusTV = findViewById(R.id.statusTV);
        addedDateTV = findViewById(R.id.addedDateTV);
        reserveDateLay = findViewById(R.id.reserveDateLay);

        currOrder = (Order) getIntent().getSerializableExtra("orderObj");
        // An empty string, "0000-00-00" and the text "null" all count as no reservation date and
        // hide the whole row; any other value is shown as it is.
        if (!currOrder.reserveDate.equalsIgnoreCase("") &&
                !currOrder.reserveDate.equalsIgnoreCase((String) null) &&
                !currOrder.reserveDate.equalsIgnoreCase("0000-00-00") &&
                !currOrder.reserveDate.equalsIgnoreCase("null")) {
            reserveDateLay.setVisibility(View.VISIBLE);
            reserveDateTV.setText(currOrder.reserveDate);
        } else {
            reserveDateLay.setVisibility(View.GONE);
        }

        statusTV.setText(currOrder.status);
        addedDateTV.setText(currOrder.addedDate);
        headerTV.setText("رقم الطلب "+currOrder.orderId);
        // Item prices are parsed from strings and summed; for example, "5.000" and "3.500" give
        // 8.5.
        double price = 0;
        for (int i = 0; i < currOrder.items.size(); i++) {
            price = price + Double.parseDouble(((Product) currOrder.items.get(i)).getPrice());
        }
        // The total shown is the sum minus the discount, formatted to three decimals with English
        // digits whatever the device locale. With a sum of 8.5 and a discount of "1.000", this
        // displays "7.500" before the currency suffix.
        totalPriceTV.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(String.valueOf(price - Double.parseDouble(currOrder.discount))))+" ريال عماني");
        // The discount is formatted the same way, so "1" shows as "1.000".
        discountTV.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(currOrder.discount))+" ريال عماني");

        PreferenceStore preferenceStore = new PreferenceStore(this);
        ArrayList<Product> orderItems = currOrder.items;
        adapter = new OrdersAdapter(
                this,
                orderItems,
                new ResponseHandler(this, orderItems, 16)
        );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.d = 1000L;
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
    }
    public void onBackClick(View v)
    {
        onBackPressed();
    }
}
