/*
 * Drives a RecyclerView in one of two fixed modes picked by the constructor: viewType 0 shows
 * Product rows with Glide images, and viewType 1 shows Order rows with item, cancel and gift
 * buttons. Every override switches on the stored viewType rather than on a per-row type, so one
 * adapter never mixes the two row kinds. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it and attaches listeners. Those listeners read the adapter's
 * Object fields back and report the holder's current position, which is why those fields change
 * meaning with the mode.
 */
package app.orders;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.discount.ResponseHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Locale;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Product;
import om.digitalorbits.qeyafah.utils.ProductImg;

/**
 * An adapter for managing views in a RecyclerView for displaying order information or product details.
 */
public final class OrdersAdapter extends RecyclerView.Adapter {
    /**
     * 0 for product mode, from the three-argument constructor; any other value takes the order
     * branches.
     */
    public final int viewType;
    public final Activity activity;
    /**
     * Shared with the caller, not copied; it holds Product elements in mode 0 and Order elements
     * in mode 1, and the casts in onBindViewHolder throw if that does not hold.
     */
    public final ArrayList items;
    /**
     * A ResponseHandler in mode 0, which ProductClickListener casts, or the item
     * OrderActionListener in mode 1, which ItemButtonClickListener casts.
     */
    public final Object clickListener;
    /**
     * Glide RequestOptions in mode 0, but the cancel OrderActionListener in mode 1, which
     * CancelOrderClickListener casts.
     */
    public final Object requestOptions;
    /**
     * A Drawable in mode 0, but the gift OrderActionListener in mode 1, which GiftClickListener
     * casts.
     */
    public final Object placeholder;

    public OrdersAdapter(final Activity activity, final ArrayList items, final ResponseHandler clickListener) {
        this.viewType = 0;
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;

        // Shared Glide request options for the product images
        this.requestOptions = new RequestOptions().centerCrop().centerInside().fitCenter().priority(Priority.HIGH);

        // Image shown for products without pictures
        this.placeholder = ContextCompat.getDrawable(this.activity, R.drawable.ic_noimage);
    }

    @Override
    public final int getItemCount() {
        // Both modes return the list size, so the switch does not change the count.
        int viewType = this.viewType;
        ArrayList items = this.items;
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        ArrayList items = this.items;
        switch (viewType) {
            case 0: {
                // The cast holds because onCreateViewHolder built a ProductViewHolder for the same
                // viewType.
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                productHolder.titleText.setText(((Product) items.get(position)).getName());

                // The price string is parsed and shown with three decimals in English digits
                // whatever the device locale, for example "12.5" becomes "12.500", and text that
                // is not numeric throws NumberFormatException.
                float price = Float.parseFloat(((Product) items.get(position)).getPrice());
                String priceText = String.format(Locale.ENGLISH, "%.3f", price);
                productHolder.priceText.setText(priceText + " ريال عماني");

                String code = ((Product) items.get(position)).getCode();
                productHolder.codeText.setText(code);

                ArrayList<ProductImg> productImgs = ((Product) items.get(position)).getProductImgs();
                RequestBuilder builder;
                // A null or empty image list loads the placeholder drawable, and otherwise the
                // first image's full path is loaded; both branches set the shared options on the
                // manager before loading.
                if (productImgs == null || ((Product) items.get(position)).getProductImgs().size() <= 0) {
                    RequestManager manager = Glide.with(this.activity);
                    manager.setDefaultRequestOptions((RequestOptions) this.requestOptions);
                    builder = manager.load((Drawable) this.placeholder);
                } else {
                    String path = ((ProductImg) ((Product) items.get(position)).getProductImgs().get(0)).getFull_path();
                    RequestManager manager = Glide.with(this.activity);
                    manager.setDefaultRequestOptions((RequestOptions) this.requestOptions);
                    builder = manager.load(path);
                }

                RoundedImageView productImage = productHolder.productImage;
                builder.into(productImage);

                // A new listener is made on each bind, and it reads the adapter position at click
                // time rather than the position bound here.
                productImage.setOnClickListener(new ProductClickListener(this, productHolder));
                return;
            }
            default: {
                OrderViewHolder orderHolder = (OrderViewHolder) holder;
                String orderNumber = "رقم الطلب: " + ((Order) items.get(position)).orderId;
                orderHolder.orderNumberText.setText(orderNumber);
                String status = ((Order) items.get(position)).status;
                orderHolder.orderStatusText.setText(status);
                // The reserve-date row is shown only when the date is not "", "0000-00-00" or
                // "null" (ignoring case), and is set to GONE otherwise so a recycled holder does
                // not keep a previous order's date.
                if (!((Order) items.get(position)).reserveDate.equalsIgnoreCase("")
                        && !((Order) items.get(position)).reserveDate.equalsIgnoreCase((String) null)
                        && !((Order) items.get(position)).reserveDate.equalsIgnoreCase("0000-00-00")
                        && !((Order) items.get(position)).reserveDate.equalsIgnoreCase("null")) {
                    orderHolder.reserveDateLayout.setVisibility(View.VISIBLE);
                    String reserveDate = ((Order) items.get(position)).reserveDate;
                    orderHolder.reserveDateText.setText(reserveDate);
                } else {
                    orderHolder.reserveDateLayout.setVisibility(View.GONE);
                }

                // The total adds each item's price as a double and then subtracts the order
                // discount; for example, items "5.000" and "3.250" with discount "1.000" give 8.25
                // - 1.0 = 7.25, shown as "7.250".
                double total = 0.0D;
                for (int index = 0; index < ((Order) items.get(position)).items.size(); index++) {
                    total += Double.parseDouble(((Product) ((Order) items.get(position)).items.get(index)).getPrice());
                }

                float totalPrice = Float.parseFloat(String.valueOf(total - Double.parseDouble(((Order) items.get(position)).discount)));
                String totalPriceText = String.format(Locale.ENGLISH, "%.3f", totalPrice) + " ريال عماني";
                orderHolder.totalPriceText.setText(totalPriceText);
                String productsCount = String.valueOf(((Order) items.get(position)).items.size());
                orderHolder.productsCountText.setText(productsCount);
                // The gift button is hidden only when isGift is exactly "0"; any other value shows
                // it.
                if (((Order) items.get(position)).isGift.equals("0")) {
                    orderHolder.giftButton.setVisibility(View.GONE);
                } else {
                    orderHolder.giftButton.setVisibility(View.VISIBLE);
                }

                // Cancel is offered only when the status equals that exact string, and both
                // branches set visibility because holders are reused.
                if (((Order) items.get(position)).status.equals("في الإجراء")) {
                    orderHolder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.cancelButton.setVisibility(View.GONE);
                }

                String addedDate = ((Order) items.get(position)).addedDate;
                orderHolder.addedDateText.setText(addedDate);
                // All three listeners are reattached on each bind, so a recycled holder reports
                // its new row.
                orderHolder.itemButton.setOnClickListener(new ItemButtonClickListener(this, orderHolder));
                orderHolder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, orderHolder));
                orderHolder.giftButton.setOnClickListener(new GiftClickListener(this, orderHolder));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int argument is RecyclerView's view-type value and is not used here; the layout is
        // chosen by this.viewType alone.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_details_item, parent, false);
                return new ProductViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_item, parent, false);
                return new OrderViewHolder(view);
            }
        }
    }

    /**
     * In order mode, requestOptions and placeholder carry the cancel and gift listeners and no
     * Glide objects are made; populateOrders relies on this argument order matching codes 0, 1 and
     * 2.
     */
    public OrdersAdapter(final FragmentActivity activity, final ArrayList items, final OrderActionListener clickListener, final OrderActionListener cancelOrderClickListener, final OrderActionListener isGiftClickListener) {
        this.viewType = 1;
        this.activity = (Activity) activity;
        this.items = items;
        this.clickListener = clickListener;
        this.requestOptions = cancelOrderClickListener;
        this.placeholder = isGiftClickListener;
    }
}
