/*
 * A Volley JSON-object request whose headers tell the server which function to run, picked by
 * kind, together with the Authorization token. Kind 0 names deleteItemFromCart, 1 payments, 2
 * checkValidDiscountCode, 3 getCartCount, and any other kind getCart.
 */
package app.cart.checkout;

import java.util.HashMap;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import util.Helpers;

public final class CartRequest2 extends JsonObjectRequest {
    // Selects the API function named in the request headers
    public final int kind;
    public final String token;

    public CartRequest2(String url, JSONObject body, Response.Listener responseListener, Response.ErrorListener errorListener, String token, int kind) {
        // In Volley, a non-null body makes this constructor send POST with that JSON, and a null
        // body sends GET.
        super(url, body, responseListener, errorListener);
        this.kind = kind;
        this.token = token;
    }

    @Override
    public final HashMap getHeaders() {
        HashMap headers;
        switch (this.kind) {
            case 1:
                headers = Helpers.hashMapOf("function", "payments", "Authorization", this.token);
                headers.put("content-type", "application/json");
                return headers;
            case 2:
                headers = Helpers.hashMapOf("function", "checkValidDiscountCode", "Authorization", this.token);
                headers.put("content-type", "application/json");
                return headers;
            case 3:
                headers = Helpers.hashMapOf("function", "getCartCount", "Authorization", this.token);
                headers.put("content-type", "application/json");
                return headers;
            default:
                headers = Helpers.hashMapOf("function", "getCart", "Authorization", this.token);
                headers.put("content-type", "application/json");
                return headers;
            case 0:
                headers = Helpers.hashMapOf("function", "deleteItemFromCart", "Authorization", this.token);
                headers.put("content-type", "application/json");
                return headers;
        }
    }
}
