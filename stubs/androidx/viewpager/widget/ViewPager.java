// Stand-in for AndroidX ViewPager: attaches every page's fragment when the adapter is set and
// shows only the current page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches every page's fragment at once and switches pages by visibility, without AndroidX's
 * offscreen limit, scroll animation or clamping of setCurrentItem's index.
 */
public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public final List<View> pages = new ArrayList<>();
    public int currentItem;
    public int scrollState;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page);
            pages.add(page);
            adapter.fragmentManager.attach(adapter.getItem(i), page);
        }
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** populate */
    public void p() {
        setCurrentItem(currentItem);
    }
}
