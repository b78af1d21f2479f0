package app.listeners;

import android.view.View;

/**
 * Holds the adapter, the holder and the position this cell had when its favorite button was bound.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    private final ProductAdapter adapter;
    private final int position;
    private final ProductViewHolder holder;

    public FavoriteToggleListener(ProductAdapter adapter, int position, ProductViewHolder viewHolder){
        this.adapter=adapter;
        this.position = position;
        this.holder=viewHolder;

    }
    @Override
    public void onClick(View view) {
    }
}
