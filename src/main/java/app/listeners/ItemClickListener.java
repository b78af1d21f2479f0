/*
 * Forwards a row click to the adapter's primaryListener with the holder's current position,
 * dropping clicks within one second of the last accepted click on any row of that adapter.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductViewHolder holder;

    public ItemClickListener(ProductAdapter productAdapter, ProductViewHolder productViewHolder) {
        this.adapter = productAdapter;
        this.holder = productViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // lastSelectedTime lives in the adapter, so a click at 1700 ms after one accepted at 1000
        // ms (700 ms gap) is dropped and the timestamp is left unchanged.
        if (SystemClock.elapsedRealtime() - this.adapter.lastSelectedTime < 1000) {
            return;
        }
        this.adapter.lastSelectedTime = SystemClock.elapsedRealtime();
        int adapterPosition = this.holder.getAdapterPosition();
        this.adapter.primaryListener.onPositionSelected(adapterPosition);
    }
}
