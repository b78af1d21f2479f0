/*
 * A cart row list item of view type 1 that wraps one CartEntry.
 */
package app.cart.checkout;

public final class CartItem extends ListItem {
    public CartEntry order;

    @Override
    public final int getViewType() {
        return 1;
    }
}
