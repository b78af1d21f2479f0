package orders;

/** The host of the rent orders tab (RentOrdersFragment). */
public interface OrdersTabListener extends app.orders.OnFragmentInteractionListener {
}
