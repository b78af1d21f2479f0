package app.cart.checkout;

/** A click on a cart row's button; OrderAdapter passes the row's adapter position. */
public interface CartCallback {
    void onRowClick(int position);
}
