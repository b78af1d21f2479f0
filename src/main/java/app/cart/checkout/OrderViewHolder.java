/*
 * Holder for an order row that looks up its date, divider, total price, confirm button and date
 * layout views once, at construction, so binding does not search the view tree again.
 */
package app.cart.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import om.digitalorbits.qeyafah.R;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout dateLayout;
    public final TextView totalPriceText;
    public final TextView dateText;
    public final Button confirmButton;
    public final View divider;

    /**
     * Each field is null if the inflated row has no view with that id, since findViewById returns
     * null in that case.
     */
    public OrderViewHolder(View view) {
        super(view);
        this.dateText = view.findViewById(R.id.dateOfOrder);
        this.divider = view.findViewById(R.id.dividerView);
        this.totalPriceText = view.findViewById(R.id.orderTotalPrice);
        this.confirmButton = view.findViewById(R.id.btnConfirmOrder);
        this.dateLayout = view.findViewById(R.id.dateOfOrderLay);
    }
}
