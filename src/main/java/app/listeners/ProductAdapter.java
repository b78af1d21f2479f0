/*
 * Binds products into a RecyclerView grid and shows six placeholder cells until showPlaceholders
 * is switched off. While placeholders are on, getItemCount reports six and onBindViewHolder reads
 * no product data. Once they are off, each bind clears the shimmer foreground and fills the name,
 * badges, prices, discount, image and favorite icon from products. ProductViewHolder reads
 * layoutType and itemWidth from this adapter when it is created, and favorite state comes from a
 * FavoriteDbHelper opened in the constructor. Whoever clears showPlaceholders must call
 * notifyDataSetChanged so the count switches from six to products.size().
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import db.FavoriteDbHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Locale;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.utils.Product;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FavoriteDbHelper favoriteStore;
    public final ArrayList<Product> products;
    public final OnPositionSelectedListener primaryListener;
    public final OnPositionSelectedListener secondaryListener;
    public final Context context;
    public final int itemWidth;
    public final int layoutType;
    public final Drawable placeholderDrawable; // cached drawable
    public final RequestOptions requestOptions; // cached request options

    /**
     * Number of rows reported while showPlaceholders is true, regardless of how many products are
     * loaded.
     */
    public final int placeholderCount = 6;
    /**
     * Starts true, so a fresh adapter shows placeholders even when products is already filled;
     * StoreErrorCallback is one place that turns it off.
     */
    public boolean showPlaceholders = true;
    public long lastSelectedTime = 0;

    public ProductAdapter(Context context, ArrayList<Product> products, int itemWidth, int layoutType, OnPositionSelectedListener primaryListener, OnPositionSelectedListener secondaryListener) {
        this.context = context;
        this.products = products;
        this.itemWidth = itemWidth;
        this.layoutType = layoutType;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.favoriteStore = new FavoriteDbHelper(context);

        // Initialize cached request options
        this.requestOptions = new RequestOptions()
                .centerCrop()
                .centerInside()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Initialize cached placeholder drawable
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_noimage);
    }

    @Override
    public int getItemCount() {
        // The flag switches the count wholesale. A list of 20 products still reports 6 rows until
        // placeholders are turned off, and an empty list reports 6 while they are on.
        if(showPlaceholders)
            return placeholderCount;
        else
            return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        boolean showPlaceholders = this.showPlaceholders;
        // Placeholder binds read nothing from products, so they stay valid while the list is empty
        // or shorter than six.
        if(showPlaceholders) {
            ShimmerFrameLayout shimmerLayout = viewHolder.shimmerContainer;
            ShimmerDrawable shimmerDrawable = shimmerLayout.mShimmerDrawable;
            if (shimmerDrawable.e != null && !shimmerDrawable.e.isStarted() && shimmerDrawable.getCallback() != null)
                shimmerDrawable.e.start();
        }else{
            // Data binds strip the shimmer foreground (background cleared and view GONE), so a
            // holder recycled from placeholder mode shows the product content.
            ShimmerFrameLayout shimmerLayout = viewHolder.shimmerContainer;
            ShimmerDrawable shimmerDrawable = shimmerLayout.mShimmerDrawable;
            if (shimmerDrawable.e != null && shimmerDrawable.e.isStarted())
            {
                shimmerDrawable.e.cancel();
            }
            shimmerLayout.a(null);
            View fg = viewHolder.shimmerForeground;
            fg.setBackground(null);
            fg.setVisibility(View.GONE);
            // A size whose name is the text "null" in any case means no size, which gives the bare
            // product name. Otherwise the size name goes on a second line after a fixed label.
            String productName = products.get(position).getSize().getName().equalsIgnoreCase("null") ? products.get(position).getName() : products.get(position).getName() + "\n مقاس | " + products.get(position).getSize().getName();
            viewHolder.productNameView.setText(productName);

            // The new badge appears only for new products in layout type 0. The else branch resets
            // it because a recycled holder may still be VISIBLE from an earlier bind.
            if (products.get(position).getIsNew() && layoutType == 0) {
                viewHolder.isNewView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.isNewView.setVisibility(View.GONE);
            }

            // Price and discount display
            final Context context = this.context;
            // An empty or "0" new price means there is no discount. Only newPriceView is shown,
            // holding the regular price, and the discount label goes INVISIBLE so it keeps its
            // space.
            if (products.get(position).getNewPrice().equalsIgnoreCase("") || products.get(position).getNewPrice().equalsIgnoreCase("0")) {
                viewHolder.newPriceView.setVisibility(View.VISIBLE);
                viewHolder.priceView.setVisibility(View.GONE);
                viewHolder.discountPercentView.setVisibility(View.INVISIBLE);
                viewHolder.newPriceView.setText(products.get(position).getPrice() + " " + context.getString(R.string.omaniRial));
            } else {
                // Both prices are parsed as doubles here, so a non-numeric price string throws
                // NumberFormatException out of the bind.
                double price = Double.parseDouble(products.get(position).getPrice());
                double newPrice = Double.parseDouble(products.get(position).getNewPrice());
                double difference = price - newPrice;
                // Worked example: price "10.000" and new price "7.500" give a difference of 2.5
                // and a percent of 25.0, which the format below rounds to "25%". Locale.ENGLISH
                // keeps ASCII digits whatever the device locale.
                double percent = (difference * 100) / price;
                viewHolder.newPriceView.setVisibility(View.VISIBLE);
                viewHolder.priceView.setVisibility(View.VISIBLE);
                // Only layout types 0 and 2 reveal the discount label. Other types leave it as
                // ProductViewHolder set it, INVISIBLE.
                if (layoutType == 0 || layoutType == 2)
                    viewHolder.discountPercentView.setVisibility(View.VISIBLE);
                viewHolder.priceView.setText(products.get(position).getPrice() + " " + context.getString(R.string.omaniRial));
                viewHolder.discountPercentView.setText(String.format(Locale.ENGLISH, "%.0f", percent) + "%");
                viewHolder.newPriceView.setText(products.get(position).getNewPrice() + " " + context.getString(R.string.omaniRial));
            }

            // Load product image or placeholder with cached options and drawable
            if (products.get(position).getProductImgs() != null && products.get(position).getProductImgs().size() > 0) {
                // The first image's full path is loaded when the product has any images, and a
                // null or empty list falls back to the cached no-image drawable. Both branches
                // apply the cached requestOptions as the manager's defaults before loading.
                RequestManager requestManager = Glide.with(context);
                requestManager.setDefaultRequestOptions(requestOptions);
                requestManager
                        .load(products.get(position).getProductImgs().get(0).getFull_path())
                        .into(viewHolder.imageView);
            } else {
                RequestManager requestManager = Glide.with(context);
                requestManager.setDefaultRequestOptions(requestOptions);
                requestManager
                        .load(placeholderDrawable)
                        .into(viewHolder.imageView);
            }

            // Favorite icon
            final String productId = products.get(position).getSid();
            // Favorite state is looked up by product sid in the local store on each bind, which
            // picks the filled or the outline icon.
            final boolean isFavorite = favoriteStore.isFavorite(productId);
            final int resId = isFavorite ? R.drawable.ic_favoritefill : R.drawable.ic_favorite;
            final Drawable iconDrawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            viewHolder.favoriteButton.setImageDrawable(iconDrawable);

            // Fresh listeners are attached on every data bind because holders are recycled; the
            // favorite listener captures the bound position.
            viewHolder.cardView.setOnClickListener(new ItemClickListener(this, viewHolder));
            viewHolder.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, position, viewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type inflates the same grid layout. The adapter is passed in so the holder
        // can size its card from layoutType and itemWidth.
        return new ProductViewHolder(this, inflater.inflate(R.layout.custom_grid_layout, parent, false));
    }
}
