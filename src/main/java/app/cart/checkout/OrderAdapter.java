/*
 * RecyclerView adapter for a flat list that mixes date headers (view type 0, read as
 * CartHeaderItem) with cart rows (view type 1, CartItem). Each item reports its own type through
 * ListItem. A header shows a date, its group total and a confirm button. A row shows the product's
 * name, code, effective price and first image, loaded with Glide. removeItem deletes a row,
 * recomputes its date group's total and writes it into the header, and drops the header as well
 * once the group is empty.
 */
package app.cart.checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.ProductImg;

public final class OrderAdapter extends RecyclerView.Adapter {
    /**
     * The constructor assigns the caller's list here without copying it, so the caller and the
     * adapter share one list.
     */
    public List items = new ArrayList<>();
    public final Context context;
    public final CartCallback deleteListener;
    /**
     * The placeholder is resolved once at construction and is loaded instead of an image whenever
     * a product has no images.
     */
    public final Drawable placeholderDrawable;
    public final CartCallback imageListener;
    public final CartCallback dateListener;
    /**
     * These options carry high priority and are set as the default options of the request manager
     * on each image bind.
     */
    public final RequestOptions requestOptions;

    public OrderAdapter(Context context, ArrayList items, CartCallback deleteListener, CartCallback imageListener, CartCallback dateListener) {
        this.items = items;
        this.context = context;
        this.deleteListener = deleteListener;
        this.imageListener = imageListener;
        this.requestOptions = new RequestOptions()
                .centerCrop().centerInside().fitCenter().priority(Priority.HIGH);
        this.dateListener = dateListener;
        this.placeholderDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_noimage);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item itself, so both header and row items must extend
        // ListItem.
        return ((ListItem) this.items.get(position)).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View itemView = inflater.inflate(R.layout.items_date, parent, false);
                holder = new OrderViewHolder(itemView);
                break;
            case 1:
                View itemView1 = inflater.inflate(R.layout.order_item, parent, false);
                holder = new OrderItemHolder(itemView1);
                break;
            default:
                // Any view type other than 0 or 1 produces a null holder.
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                CartHeaderItem dateItem = (CartHeaderItem) this.items.get(position);
                OrderViewHolder dateHolder = (OrderViewHolder) holder;
                // An empty group name or the literal "0000-00-00" hides the whole date row instead
                // of showing text. Holders are reused, so a real date shows the row again.
                if (!dateItem.groupName.equalsIgnoreCase("") && !dateItem.groupName.equalsIgnoreCase(null) && !dateItem.groupName.equalsIgnoreCase("0000-00-00")) {
                    String formattedDate = dateItem.groupName;
                    dateHolder.dateText.setText(formattedDate);
                    dateHolder.dateLayout.setVisibility(View.VISIBLE);
                } else {
                    dateHolder.dateLayout.setVisibility(View.GONE);
                }
                // groupTotal must parse as a float. For example, a groupTotal of 4.25 shows as
                // 4.250 followed by the rial label.
                String totalText = String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(dateItem.groupTotal)) + " " + this.context.getString(R.string.omaniRial);
                dateHolder.totalPriceText.setText(totalText);
                // Only the header at the top of the list hides its divider. Visibility is set on
                // every bind because holders are reused.
                if (position == 0) {
                    dateHolder.divider.setVisibility(View.GONE);
                } else {
                    dateHolder.divider.setVisibility(View.VISIBLE);
                }
                // The confirm listener receives the adapter and the holder, so it can resolve the
                // current position when clicked.
                dateHolder.confirmButton.setOnClickListener(new OpenRowListener(this, holder));
                break;
            case 1:
                CartItem cartItem = (CartItem) this.items.get(position);
                OrderItemHolder itemHolder1 = (OrderItemHolder) holder;
                String itemName = cartItem.order.product.getName();
                itemHolder1.titleView.setText(itemName);
                String productCode = cartItem.order.product.getCode();
                itemHolder1.codeView.setText(productCode);
                // A newPrice that is neither empty nor 0 takes the place of price. For example,
                // price 10 with newPrice 8 shows 8.000, while newPrice 0 shows 10.000.
                if (!cartItem.order.product.getNewPrice().equalsIgnoreCase("") && !cartItem.order.product.getNewPrice().equalsIgnoreCase("0")) {
                    String actualPrice = String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(cartItem.order.product.getNewPrice())) + " " + this.context.getString(R.string.omaniRial);
                    itemHolder1.priceView.setText(actualPrice);
                } else {
                    String actualPrice = String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(cartItem.order.product.getPrice())) + " " + this.context.getString(R.string.omaniRial);
                    itemHolder1.priceView.setText(actualPrice);
                }
                RequestBuilder imageRequest;
                // Show the first product image, or the placeholder when the product has none
                if (cartItem.order.product.getProductImgs() != null && cartItem.order.product.getProductImgs().size() > 0) {
                    RequestManager requestManager = Glide.with(this.context);
                    requestManager.setDefaultRequestOptions(this.requestOptions);
                    String imageUrl = ((ProductImg) cartItem.order.product.getProductImgs().get(0)).getFull_path();
                    imageRequest = requestManager.load(imageUrl);
                } else {
                    RequestManager requestManager = Glide.with(this.context);
                    requestManager.setDefaultRequestOptions(this.requestOptions);
                    imageRequest = requestManager.load(this.placeholderDrawable);
                }
                imageRequest.into(itemHolder1.imageView);
                // The delete button and the product image each get their own listener, built from
                // the adapter and the holder.
                itemHolder1.deleteButton.setOnClickListener(new RemoveRowListener(this, holder));
                itemHolder1.imageView.setOnClickListener(new EditRowListener(this, holder));
                break;
            default:
                return;
        }
    }

    public void onClick(View v) {
    }

    public final void removeItem(int position) {
        // The position must hold a CartItem. The row is captured before removal so that its token
        // can identify the date group.
        CartItem cartEntryRow = (CartItem) this.items.get(position);
        this.items.remove(position);
        double totalPriceFromCart = 0.0;
        int entryCount = 0;
        // Remaining rows with the same token are counted and their effective prices are summed.
        // For example, a group of rows at 5 and 3 with the 3 removed gives a count of 1 and a sum
        // of 5.0.
        for (int i = 0; i < this.items.size(); i++) {
            if (((ListItem) this.items.get(i)).getViewType() == 1) {
                CartItem row = (CartItem) this.items.get(i);
                if (row.order.token.equalsIgnoreCase(cartEntryRow.order.token)) {
                    entryCount++;
                    // This uses the same effective-price rule as binding, so the header total
                    // matches the prices shown in the rows.
                    String priceValue = !row.order.product.getNewPrice().equalsIgnoreCase("") && !row.order.product.getNewPrice().equalsIgnoreCase("0")
                            ? row.order.product.getNewPrice()
                            : row.order.product.getPrice();
                    totalPriceFromCart += Double.parseDouble(priceValue);
                }
            }
        }
        // Update the total shown in the matching date header
        for (int h = 0; h < this.items.size(); h++) {
            if (((ListItem) this.items.get(h)).getViewType() == 0) {
                CartHeaderItem headerRow = (CartHeaderItem) this.items.get(h);
                // The header whose groupName equals the removed row's token receives the new sum
                // as a String, such as 5.0. Binding reformats it to three decimals.
                if (cartEntryRow.order.token.equalsIgnoreCase(headerRow.groupName)) {
                    headerRow.groupTotal = String.valueOf(totalPriceFromCart);
                    this.items.remove(h);
                    this.items.add(h, headerRow);
                    notifyItemChanged(h, this.items.size());
                }
            }
        }
        // A positive count means the group still has rows, so only the row itself is removed.
        if (entryCount > 0) {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.items.size());
        } else {
            // No entries left for this date, so the header above is removed as well
            this.items.remove(position - 1);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.items.size());
            notifyItemRemoved(position - 1);
            notifyItemRangeChanged(position - 1, this.items.size());
        }
    }
}
