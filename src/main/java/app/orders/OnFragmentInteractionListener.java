package app.orders;

/** What RentOrdersFragment needs its host to be. */
public interface OnFragmentInteractionListener {
}
