// Stand-in for Material's TabLayout.Tab: e is its custom view, g its view.
package tabbar;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabEntry {
    public final TabLayout parent;
    public final TabLayout.TabView g;
    public final int position;
    public View e;

    public TabEntry(TabLayout parent, TabLayout.TabView view, int position) {
        this.parent = parent;
        this.g = view;
        this.position = position;
    }

    /** select */
    public void b() {
        parent.selectTab(this);
    }

    /** setText */
    public TabEntry c(CharSequence text) {
        g.textView.setText(text);
        return this;
    }

    public boolean isSelected() {
        return parent.selected == this;
    }
}
