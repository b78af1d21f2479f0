/*
 * Shows the user's two carts as tabs, with the rental cart and the sale cart as pages of a
 * ViewPager bound to a TabLayout. Each tab's default content is replaced with a badge layout that
 * carries an Arabic label and a CustomBadgeView. These badge views are kept in bookingBadge and
 * purchaseBadge. Tab selection goes through TabPageChangeListener, and a selectedIndex intent
 * extra can choose which tab opens first.
 */
package om.digitalorbits.qeyafah.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.CustomBadgeView;
import om.digitalorbits.qeyafah.utils.SectionsPagerAdapter;

import base.BaseActivity;

import checkout.CartItemClickListener;
import app.cart.checkout.CartRentFragment;
import app.cart.checkout.CartSaleFragment;
import checkout.FragmentCallbacks;
import checkout.ItemClickListener;
import checkout.OnFragmentInteractionListener;
import app.cart.checkout.TabPageChangeListener;

public class CartActivity extends BaseActivity implements FragmentCallbacks, CartItemClickListener, OnFragmentInteractionListener, ItemClickListener{

    public static int bookingTabIndex;
    public static int purchaseTabIndex;
    /**
     * Each wraps the tab_badge view inside its own tab's custom layout; both stay null until
     * onCreate creates them.
     */
    public CustomBadgeView bookingBadge;
    public CustomBadgeView purchaseBadge;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        tabLayout = findViewById(R.id.customTabs);
        viewPager = findViewById(R.id.servicesContainer);

        // The order of addFragment calls fixes the tab positions: index 0 is the rent (booking)
        // cart and index 1 is the sale (purchase) cart. The getTabAt(0) and getTabAt(1) calls
        // below rely on this order.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CartRentFragment());
        adapter.addFragment(new CartSaleFragment());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the tabs can only be fetched
        // after this call.
        tabLayout.setupWithViewPager(viewPager);

        TabLayout.Tab bookingTab = tabLayout.getTabAt(0);
        // Inflates the badge layout as the tab's custom view, then calls update() on the tab view
        // so the new layout is shown in place of the default tab content.
        bookingTab.customView = LayoutInflater.from(bookingTab.view.getContext()).inflate(R.layout.badge, bookingTab.view, false);
        if (bookingTab.view != null) {
            bookingTab.view.update();
        }

        TabLayout.Tab purchaseTab = tabLayout.getTabAt(1);
        purchaseTab.customView = LayoutInflater.from(purchaseTab.view.getContext()).inflate(R.layout.badge, purchaseTab.view, false);
        if (purchaseTab.view != null) {
            purchaseTab.view.update();
        }

        ((TextView) bookingTab.customView.findViewById(R.id.tab_text)).setText("سلة الحجز");
        ((TextView) purchaseTab.customView.findViewById(R.id.tab_text)).setText("سلة الشراء");
        // Each badge looks up tab_badge within its own tab's custom view, so the two badges never
        // share a view.
        bookingBadge = new CustomBadgeView(this, bookingTab.customView.findViewById(R.id.tab_badge));
        purchaseBadge = new CustomBadgeView(this, purchaseTab.customView.findViewById(R.id.tab_badge));

        // Tab selections are handled by TabPageChangeListener, which is given this activity and
        // the ViewPager.
        tabLayout.setOnTabSelectedListener(new TabPageChangeListener(this, viewPager, 0));
        // selectedIndex defaults to 0, the booking tab, and a value of 1 opens the purchase tab. A
        // value of 2 skips the select call and leaves the first tab, which setupWithViewPager
        // already selected.
        int selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        if(selectedIndex != 2){
            tabLayout.getTabAt(selectedIndex).select();
        }
    }

    /**
     * Takes a View so it can act as a click handler; it behaves exactly like the system back
     * button.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

}
