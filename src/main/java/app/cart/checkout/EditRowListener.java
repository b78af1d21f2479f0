/*
 * Forwards a click on a cart row to the adapter's dateListener, passing the holder's position at
 * click time, which can be RecyclerView.NO_POSITION (-1) while the row is unbound.
 */
package app.cart.checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EditRowListener implements View.OnClickListener {
    public final OrderAdapter listeners;
    public final RecyclerView.ViewHolder holder;

    public EditRowListener(OrderAdapter listener, RecyclerView.ViewHolder holder) {
        this.listeners = listener;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        listeners.dateListener.onRowClick(holder.getAdapterPosition());
    }
}
