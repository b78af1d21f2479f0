package app.orders;

import android.view.View;

/**
 * A class representing a click listener for canceling an order.
 */
public final class CancelOrderClickListener implements View.OnClickListener {
    /**
     * Reads the cancel listener from the adapter's requestOptions field, where the order-mode
     * constructor stores it. The position is -1 when unbound.
     */
    public final OrdersAdapter adapter;
    public final OrderViewHolder holder;

    /**
     * Constructs a new CancelOrderClickListener.
     *
     * @param adapter The OrdersAdapter instance.
     * @param holder The OrderViewHolder.
     */
    public CancelOrderClickListener(final OrdersAdapter adapter, final OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Handles the click event for canceling an order.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        ((OrderActionListener) this.adapter.requestOptions).onItemClick(this.holder.getAdapterPosition());
    }
}
