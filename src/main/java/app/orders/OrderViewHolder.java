/*
 * Holds the ten views of one order row so that the order mode of OrdersAdapter can fill them and
 * attach listeners without looking them up again on each bind; every reference is resolved once,
 * in the constructor, from the row view passed in.
 */
package app.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import om.digitalorbits.qeyafah.R;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final TextView orderNumberText;
    public final TextView orderStatusText;
    public final TextView totalPriceText;
    public final TextView reserveDateText;
    public final TextView addedDateText;
    public final TextView productsCountText;
    /**
     * The item control is an ImageView, while gift and cancel are Buttons; the adapter gives all
     * three click listeners that report this holder's adapter position.
     */
    public final ImageView itemButton;
    public final Button giftButton;
    public final Button cancelButton;
    /**
     * The adapter shows or hides this whole layout, not just reserveDateText, so the date's label
     * goes with it.
     */
    public final LinearLayout reserveDateLayout;

    /**
     * Each cast throws ClassCastException if the id names a different widget type, and a missing
     * id leaves that field null.
     */
    public OrderViewHolder(final View view) {
        super(view);
        this.orderNumberText = (TextView) this.itemView.findViewById(R.id.orderNumTV);
        this.orderStatusText = (TextView) this.itemView.findViewById(R.id.orderStatusTV);
        this.totalPriceText = (TextView) this.itemView.findViewById(R.id.totalPriceTV);
        this.reserveDateText = (TextView) this.itemView.findViewById(R.id.reserveDateTV);
        this.addedDateText = (TextView) this.itemView.findViewById(R.id.addedDateTV);
        this.productsCountText = (TextView) this.itemView.findViewById(R.id.productsCountTV);
        this.itemButton = (ImageView) this.itemView.findViewById(R.id.itemBtn);
        this.giftButton = (Button) this.itemView.findViewById(R.id.isGiftBtn);
        this.cancelButton = (Button) this.itemView.findViewById(R.id.cancelOrderBtn);
        this.reserveDateLayout = (LinearLayout) this.itemView.findViewById(R.id.reserveDateLay);
    }
}
