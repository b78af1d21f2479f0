/*
 * Holds the views of one cart row layout: title, code, price, rounded product image and delete
 * button. They are looked up once when the holder is created. OrderAdapter's binding then fills
 * them on every bind without searching the view tree again.
 */
package app.cart.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import om.digitalorbits.qeyafah.R;

public final class OrderItemHolder extends RecyclerView.ViewHolder {
    public final Button deleteButton;
    public final RoundedImageView imageView;
    public final TextView priceView;
    public final TextView codeView;
    public final TextView titleView;

    public OrderItemHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.orderTitleTV);
        this.codeView = (TextView) view.findViewById(R.id.codeTV);
        this.priceView = (TextView) view.findViewById(R.id.priceTV);
        this.imageView = (RoundedImageView) view.findViewById(R.id.productImg);
        this.deleteButton = (Button) view.findViewById(R.id.deleteItem);
    }
}
