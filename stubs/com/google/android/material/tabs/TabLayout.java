// Stand-in for Material TabLayout: a row with a tab per ViewPager page; selecting a tab tells the
// listener, which moves the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tabbar.TabEntry;
import tabbar.ViewPagerTabListener;

public class TabLayout extends LinearLayout {
    public final List<TabEntry> tabs = new ArrayList<>();
    public ViewPagerTabListener listener;
    public TabEntry selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TabView tabView = new TabView(getContext());
            TabEntry tab = new TabEntry(this, tabView, i);
            tabView.tab = tab;
            tabs.add(tab);
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selected = tabs.isEmpty() ? null : tabs.get(viewPager.getCurrentItem());
        if (selected != null) {
            selected.g.setSelected(true);
        }
    }

    /** getTabAt */
    public TabEntry e(int index) {
        return getTabAt(index);
    }

    public TabEntry getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(ViewPagerTabListener listener) {
        this.listener = listener;
    }

    public void selectTab(TabEntry tab) {
        TabEntry previous = selected;
        if (previous == tab) {
            if (listener != null) {
                listener.onTabReselected();
            }
            return;
        }
        selected = tab;
        for (TabEntry each : tabs) {
            each.g.setSelected(each == tab);
        }
        if (listener != null) {
            if (previous != null) {
                listener.onTabUnselected();
            }
            listener.onTabSelected(tab);
        }
    }

    /** The view of one tab: its text, or its custom view once e() is called. */
    public static final class TabView extends LinearLayout {
        public TabEntry tab;
        public final TextView textView;

        TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            addView(textView);
            setOnClickListener(view -> tab.b());
        }

        /** update: shows the tab's custom view in place of its text */
        public void e() {
            removeAllViews();
            if (tab.e != null) {
                addView(tab.e);
            } else {
                addView(textView);
            }
        }
    }
}
