/*
 * Tab listener that keeps a ViewPager on the page of the selected tab for one of two host
 * activities, chosen by an integer given at construction.
 */
package app.cart.checkout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;

import base.BaseActivity;

public final class TabPageChangeListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final BaseActivity activity;
    /**
     * 0 means the activity is a CartActivity, and any other value means a MyOrdersActivity. A
     * mismatch throws ClassCastException in onTabSelected.
     */
    public final int activityType;

    public TabPageChangeListener(BaseActivity activity, ViewPager viewPager, int activityType) {
        super(viewPager);
        this.activityType = activityType;
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ViewPager viewPager = this.viewPager;
        // Both branches first move the pager to tab.position and then cast the host, so the host
        // type is checked every time a tab is picked.
        switch (this.activityType) {
            case 0:
                viewPager.setCurrentItem(tab.position);
                CartActivity cartActivity = (CartActivity) this.activity;
                if (!cartActivity.tabLayout.getTabAt(0).isSelected()) {
                    cartActivity.tabLayout.getTabAt(1).isSelected();
                    return;
                }
                return;
            default:
                viewPager.setCurrentItem(tab.position);
                MyOrdersActivity myOrdersActivity = (MyOrdersActivity) this.activity;
                if (!myOrdersActivity.customTabLay.getTabAt(0).isSelected()) {
                    myOrdersActivity.customTabLay.getTabAt(1).isSelected();
                    return;
                }
                return;
        }
    }
}
