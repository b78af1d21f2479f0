/*
 * Once a product list can no longer scroll down, asks the screen held in target to fetch more
 * products; kind 1 casts target to HomeActivity, and every other kind casts it to StoreActivity.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Category;

/**
 * Loads the next page of 20 when a product list is scrolled to its end, while the last page was
 * not empty. Kind 1 is the rent list (HomeActivity), kind 2 the store (StoreActivity).
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public LoadMoreScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) is false only at the bottom edge, so any scroll that leaves room
        // below does nothing.
        if (recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 1:
                HomeActivity home = (HomeActivity) target;
                if (home.isLoading) {
                    home.loadingView.setVisibility(View.VISIBLE);
                    // The number of products already held is sent as the offset, so with 40 shown
                    // the next request starts at "40".
                    home.loadProducts(String.valueOf(home.currentCategory), String.valueOf(home.products.size()));
                }
                return;
            default:
                StoreActivity store = (StoreActivity) target;
                if (store.loadingMore) {
                    store.loadMoreLayout.setVisibility(View.VISIBLE);
                    Category category = (Category) store.categories.get(store.currentOffset);
                    // currentOffset picks the category and lastOffset its size; a category with no
                    // sizes sends "-1" instead of a size id.
                    String size = category.getSizes().isEmpty() ? "-1" : category.getSizes().get(store.lastOffset).getSid();
                    StoreActivity.loadProducts(store, category.getSid(), String.valueOf(store.products.size()), size);
                }
                return;
        }
    }
}
