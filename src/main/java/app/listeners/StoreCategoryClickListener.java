/*
 * Switches the store screen to a newly picked category: it resets the size selection and product
 * list, rebuilds the size strip, then requests the first page.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.utils.Category;
import om.digitalorbits.qeyafah.utils.SizeRvAdapter;

import app.listeners.StoreSizeClickListener;

/**
 * Kind 2: a store category picked in the type menu. The menu closes, the category's sizes fill
 * sizesList with the first ("all") selected, and its products load from offset 0.
 */
public final class StoreCategoryClickListener implements AdapterView.OnItemClickListener {
    public final StoreActivity activity;
    public final int kind;

    public StoreCategoryClickListener(StoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreActivity activity = this.activity;
        activity.categoryPopup.dismiss();
        Category category = (Category) activity.categories.get(position);
        // currentOffset and lastOffset are the indexes LoadMoreScrollListener later reads to pick
        // the category and size for further pages.
        activity.currentOffset = position;
        activity.lastOffset = 0;
        activity.sizeAdapter = new SizeRvAdapter(activity, category.getSizes(), new StoreSizeClickListener(activity, category.getSizes()));
        // Each pick builds a fresh horizontal layout manager and adapter for sizesList.
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.sizesList.setLayoutManager(layoutManager);
        activity.sizesList.setAdapter(activity.sizeAdapter);
        // Clearing products first makes the later offset, products.size(), start over at 0; the
        // first page is sent with size "-1", as for a category without sizes.
        activity.products.clear();
        activity.productAdapter = null;
        StoreActivity.loadProducts(activity, category.getSid(), "0", "-1");
    }
}
