/*
 * Holds the views of one product grid cell and sizes its card from the owning adapter's itemWidth
 * when the holder is created. Layout types 0 and 2 keep the price area. Every other type hides the
 * price layout, both price labels and the new badge, and makes the discount label INVISIBLE.
 * ProductAdapter fills these views on each bind.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import om.digitalorbits.qeyafah.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final TextView productNameView;
    public final TextView priceView;
    public final TextView newPriceView;
    public final TextView isNewView;
    public final TextView discountPercentView;
    public final CardView cardView;
    public final RoundedImageView imageView;
    public final ShimmerFrameLayout shimmerContainer;
    public final View shimmerForeground;
    public final ImageView favoriteButton;

    public ProductViewHolder(ProductAdapter adapter, View itemView) {
        super(itemView);

        this.productNameView = itemView.findViewById(R.id.productNameTV);
        this.priceView = itemView.findViewById(R.id.priceTV);
        this.newPriceView = itemView.findViewById(R.id.newPriceTV);
        this.isNewView = itemView.findViewById(R.id.isNewTV);
        this.discountPercentView = itemView.findViewById(R.id.discountPercentTV);
        this.cardView = itemView.findViewById(R.id.cardViewLay);
        this.imageView = itemView.findViewById(R.id.imgPlaceHolder);
        this.shimmerContainer = itemView.findViewById(R.id.shimmerContainer);
        this.shimmerForeground = itemView.findViewById(R.id.shimmerFG);
        this.favoriteButton = itemView.findViewById(R.id.isFavoriteBtn);

        ConstraintLayout priceLayout = itemView.findViewById(R.id.priceLay);
        final int layoutType = adapter.layoutType;
        final int itemWidth = adapter.itemWidth;
        switch (layoutType) {
            case 0:
            case 2:
                // The card is itemWidth/1.5 tall and itemWidth/2.1 wide, truncated to int; an
                // itemWidth of 1080 gives 720 by 514.
                cardView.getLayoutParams().height = (int) ((double) itemWidth / 1.50);
                cardView.getLayoutParams().width = (int) ((double) itemWidth / 2.10);
                break;
            default:
                // The card gets the same size as types 0 and 2. The parameters are changed in
                // place, which is why requestLayout runs afterwards.
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.height = (int) ((double) itemWidth / 1.50);
                cardView.getLayoutParams().width = (int) ((double) itemWidth / 2.10);
                priceLayout.setVisibility(View.GONE);
                this.priceView.setVisibility(View.GONE);
                this.newPriceView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the discount label's space in the layout.
                this.discountPercentView.setVisibility(View.INVISIBLE);
                this.isNewView.setVisibility(View.GONE);
                break;
        }
        // Asks the card to remeasure with the changed params, which editing them in place does not
        // do by itself.
        cardView.requestLayout();
    }
}
