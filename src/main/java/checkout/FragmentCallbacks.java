package checkout;

/** The host of the rent cart tab (CartRentFragment checks for it on attach). */
public interface FragmentCallbacks {
}
