package app.orders;

import android.view.View;

import app.discount.ResponseHandler;

/**
 * A class representing a click listener for product items.
 */
public final class ProductClickListener implements View.OnClickListener {
    /**
     * The adapter must be the product-mode one, whose clickListener is a ResponseHandler. The
     * position is read at click time and is -1 once the holder is unbound.
     */
    public final OrdersAdapter adapter;
    public final ProductViewHolder holder;

    /**
     * Constructs a new ProductClickListener.
     *
     * @param adapter The OrdersAdapter instance.
     * @param holder The ProductViewHolder.
     */
    public ProductClickListener(final OrdersAdapter adapter, final ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Handles the click event for a product item.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        ((ResponseHandler) this.adapter.clickListener).onPositionSelected(this.holder.getAdapterPosition());
    }
}
