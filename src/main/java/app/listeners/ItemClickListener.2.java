package app.listeners;

import android.view.View;

/**
 * Card click handler that ProductAdapter attaches on each bind.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final ProductAdapter adapter;
    private final ProductViewHolder holder;

    public ItemClickListener(ProductAdapter adapter,ProductViewHolder viewHolder){
       this.holder=viewHolder;
       this.adapter=adapter;

    }
    @Override
    public void onClick(View v) {
    }
}
