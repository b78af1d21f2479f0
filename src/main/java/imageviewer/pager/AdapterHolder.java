package imageviewer.pager;

import java.util.ArrayList;

import util.NetworkQueue;

import net.renvatec.WrapAdapter;

public final class AdapterHolder {
    public final WrapAdapter adapter;
    public final ArrayList items;

    /**
     * The adapter goes through the not-null check before it is stored. Items always starts empty.
     */
    public AdapterHolder(WrapAdapter wrapAdapter) {
        NetworkQueue.checkNotNullParameter(wrapAdapter, "adapter");
        this.adapter = wrapAdapter;
        this.items = new ArrayList();
    }
}
