// Stand-in for Material's TabLayout.ViewPagerOnTabSelectedListener: keeps the pager it moves.
package tabbar;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerTabListener {
    public final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public abstract void onTabSelected(TabEntry tab);

    public abstract void onTabUnselected();

    public abstract void onTabReselected();
}
