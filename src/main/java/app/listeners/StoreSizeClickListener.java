/*
 * Reloads the store's products when a size is tapped. It empties the current product list, drops
 * the adapter reference and stores the tapped position in lastOffset. It then requests products
 * for the category at currentOffset, filtered by the tapped size's sid, with "0" as the second
 * argument.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Category;
import om.digitalorbits.qeyafah.utils.Size;
import om.digitalorbits.qeyafah.utils.SizeRvAdapter;

public final class StoreSizeClickListener implements SizeRvAdapter.GovernmentRvListener {

    public final StoreActivity activity;
    public final ArrayList sizes;

    public StoreSizeClickListener(StoreActivity activity, ArrayList sizes) {
        this.activity = activity;
        this.sizes = sizes;
    }

    @Override
    public void itemOnClick(View view, int position) {
        // Taps are ignored when there are no sizes or the position is negative. A position past
        // the end of sizes still throws IndexOutOfBoundsException.
        if (sizes.size() > 0 && position >= 0) {
            activity.products.clear();
            activity.productAdapter = null;
            activity.lastOffset = position;
            StoreActivity.loadProducts(
                    activity,
                    ((Category) activity.categories.get(activity.currentOffset)).getSid(),
                    "0",
                    ((Size) sizes.get(position)).getSid());
        }
    }
}
