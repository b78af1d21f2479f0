package checkout;

/** The host of the rent cart tab; CartRentFragment keeps it to reach the tab badges. */
public interface CartItemClickListener {
}
