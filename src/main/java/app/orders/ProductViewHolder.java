package app.orders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import om.digitalorbits.qeyafah.R;

/**
 * A view holder for displaying product items. */
public final class ProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * The TextView for displaying the title of the product.
     */
    public final TextView titleText;
    /**
     * The TextView for displaying the price of the product.
     */
    public final TextView priceText;
    /**
     * The TextView for displaying the code of the product.
     */
    public final TextView codeText;
    /**
     * The RoundedImageView for displaying the image of the product.
     */
    public final RoundedImageView productImage;

    /**
     * Constructs a new ProductViewHolder.
     *
     * @param view The root view of the product item.
     */
    public ProductViewHolder(final View view) {
        super(view);
        // Views are looked up once per holder and reused on every bind. If an id is missing from
        // my_order_details_item, its field is null and binding throws.
        this.titleText = (TextView) this.itemView.findViewById(R.id.orderTitleTV);
        this.priceText = (TextView) this.itemView.findViewById(R.id.priceTV);
        this.codeText = (TextView) this.itemView.findViewById(R.id.codeTV);
        this.productImage = (RoundedImageView) this.itemView.findViewById(R.id.productImg);
    }
}
