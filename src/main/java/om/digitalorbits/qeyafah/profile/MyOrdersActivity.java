/*
 * Hosts two order lists in a ViewPager with tabs, reservation orders on page 0 and purchase orders
 * on page 1. An optional "selectedIndex" extra picks the tab that opens first.
 */
package om.digitalorbits.qeyafah.profile;

import orders.OrdersTabListener;
import orders.OrdersFragmentListener;
import app.orders.RentOrdersFragment;
import app.orders.MyOrdersFragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.SectionsPagerAdapter;

import app.cart.checkout.TabPageChangeListener;

import base.BaseActivity;

public class MyOrdersActivity extends BaseActivity implements OrdersTabListener, OrdersFragmentListener {

    public TabLayout customTabLay;
    public ViewPager servicesContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);

        customTabLay = findViewById(R.id.customTabs);
        servicesContainer = findViewById(R.id.servicesContainer);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        sectionsPagerAdapter.addFragment(new RentOrdersFragment());
        sectionsPagerAdapter.addFragment(new MyOrdersFragment());
        servicesContainer.setAdapter(sectionsPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the labels have to be set after
        // this call.
        customTabLay.setupWithViewPager(servicesContainer);
        customTabLay.getTabAt(0).setText("طلبات الحجز");
        customTabLay.getTabAt(1).setText("طلبات الشراء");

        // TabPageChangeListener receives this activity, the pager and the value 1.
        customTabLay.setOnTabSelectedListener(new TabPageChangeListener(this, servicesContainer, 1));
        int selectedTab = getIntent().getIntExtra("selectedIndex", 0);
        // A missing extra gives 0, the first tab; a value of 2 skips selection and leaves the
        // pager on its default first page.
        if (selectedTab != 2)
            customTabLay.getTabAt(selectedTab).select();
    }


    public void onBackClick(View v) {
        onBackPressed();
    }
}
