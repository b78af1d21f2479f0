// Stand-in for Material TabLayout: a row with a tab per ViewPager page; selecting a tab tells the
// listener, which moves the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public final List<Tab> tabs = new ArrayList<>();
    public ViewPagerOnTabSelectedListener listener;
    public Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Unlike Material, tabs get no page titles and no listener is registered on the pager, and a
     * pager without an adapter throws instead of giving no tabs.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TabView tabView = new TabView(getContext());
            Tab tab = new Tab(this, tabView, i);
            tabView.tab = tab;
            tabs.add(tab);
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selected = tabs.isEmpty() ? null : tabs.get(viewPager.getCurrentItem());
        if (selected != null) {
            selected.view.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(ViewPagerOnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        if (listener != null) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
    }

    /** One tab: its view, and its custom view, shown in place of its text. */
    public static final class Tab {
        public final TabLayout parent;
        public final TabView view;
        public final int position;
        public View customView;

        Tab(TabLayout parent, TabView view, int position) {
            this.parent = parent;
            this.view = view;
            this.position = position;
        }

        public void select() {
            parent.selectTab(this);
        }

        public Tab setText(CharSequence text) {
            view.textView.setText(text);
            return this;
        }

        public boolean isSelected() {
            return parent.selected == this;
        }
    }

    /** The view of one tab: its text, or its custom view once update() is called. */
    public static final class TabView extends LinearLayout {
        public Tab tab;
        public final TextView textView;

        TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            addView(textView);
            setOnClickListener(view -> tab.select());
        }

        /** Shows the tab's custom view in place of its text. */
        public void update() {
            removeAllViews();
            if (tab.customView != null) {
                addView(tab.customView);
            } else {
                addView(textView);
            }
        }
    }

    /** Moves the pager it keeps when a tab is selected. */
    public abstract static class ViewPagerOnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        /**
         * This is abstract here, while Material's listener itself calls setCurrentItem on the
         * pager when a tab is selected.
         */
        public abstract void onTabSelected(Tab tab);

        public abstract void onTabUnselected(Tab tab);

        public abstract void onTabReselected(Tab tab);
    }
}
