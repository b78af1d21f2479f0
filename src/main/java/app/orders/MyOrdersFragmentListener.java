package app.orders;

/** What MyOrdersFragment needs its host to be. */
public interface MyOrdersFragmentListener {
}
