package checkout;

/** The host of the sale cart tab; CartSaleFragment keeps it to reach the tab badges. */
public interface ItemClickListener {
}
