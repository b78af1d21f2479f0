/*
 * Base class for list entries, each reporting its RecyclerView view type.
 */
package app.cart.checkout;

public abstract class ListItem {
    public abstract int getViewType();
}
