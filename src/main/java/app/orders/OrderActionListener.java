package app.orders;

/**
 * An interface for handling order actions.
 */
public interface OrderActionListener {
    /**
     * Called when an order item is clicked.
     *
     * @param position The position of the clicked order in the list.
     */
    void onItemClick(int position);
}
