package app.orders;

import android.view.View;

/**
 * A class representing a click listener for marking as gift.
 */
public final class GiftClickListener implements View.OnClickListener {
    /**
     * Reads the gift listener from the adapter's placeholder field, set only by the order-mode
     * constructor. The position is -1 when unbound.
     */
    public final OrdersAdapter adapter;
    public final OrderViewHolder holder;

    /**
     * Constructs a new GiftClickListener.
     *
     * @param adapter The OrdersAdapter instance.
     * @param holder The OrderViewHolder.
     */
    public GiftClickListener(final OrdersAdapter adapter, final OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Handles the click event for marking as gift.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        ((OrderActionListener) this.adapter.placeholder).onItemClick(this.holder.getAdapterPosition());
    }
}
