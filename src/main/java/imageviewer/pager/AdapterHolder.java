/*
 * Pairs a RecyclingPagerAdapter with an item list that starts empty. The constructor passes the
 * adapter to NetworkQueue.checkNotNullParameter under the name "adapter" before storing it.
 */
package imageviewer.pager;

import java.util.ArrayList;

import util.NetworkQueue;

import com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter;

public final class AdapterHolder {
    public final RecyclingPagerAdapter adapter;
    public final ArrayList items;

    public AdapterHolder(RecyclingPagerAdapter wrapAdapter) {
        NetworkQueue.checkNotNullParameter(wrapAdapter, "adapter");
        this.adapter = wrapAdapter;
        this.items = new ArrayList();
    }
}
