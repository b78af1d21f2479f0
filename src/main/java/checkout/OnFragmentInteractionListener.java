package checkout;

/** The host of the sale cart tab (CartSaleFragment checks for it on attach). */
public interface OnFragmentInteractionListener {
}
