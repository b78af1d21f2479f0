/*
 * Immutable value that ties a Product to three strings: sid, client and token. CartSaleFragment
 * groups entries by token, and OrderSubmitListener sends sid and client.
 */
package app.cart.checkout;

import om.digitalorbits.qeyafah.utils.Product;

public final class CartEntry {
    public final String sid;
    public final String client;
    public final String token;
    public final Product product;

    public CartEntry(String sid, String client, String token, Product product) {
        this.sid = sid;
        this.client = client;
        this.token = token;
        this.product = product;
    }
}
