package app.orders;

import android.view.View;

/**
 * A class representing a click listener for item buttons.
 */
public final class ItemButtonClickListener implements View.OnClickListener {
    /**
     * This casts the adapter's clickListener, which only the order-mode constructor sets to an
     * OrderActionListener. With a product-mode adapter the cast throws.
     */
    public final OrdersAdapter adapter;
    public final OrderViewHolder holder;

    /**
     * Constructs a new ItemButtonClickListener.
     *
     * @param adapter The OrdersAdapter instance.
     * @param holder The OrderViewHolder.
     */
    public ItemButtonClickListener(final OrdersAdapter adapter, final OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Handles the click event for the item button.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        ((OrderActionListener) this.adapter.clickListener).onItemClick(this.holder.getAdapterPosition());
    }
}
