package orders;

/** The host of the purchase orders tab (MyOrdersFragment). */
public interface OrdersFragmentListener extends app.orders.MyOrdersFragmentListener {
}
