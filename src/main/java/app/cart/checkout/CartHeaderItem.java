/*
 * Group header row for the cart list, reporting view type 0 and carrying the group's name and
 * total text.
 */
package app.cart.checkout;

public final class CartHeaderItem extends ListItem {
    public String groupName;
    public String groupTotal;

    @Override
    public final int getViewType() {
        return 0;
    }
}
