package app.cart.checkout;

import java.util.HashMap;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class CartRequest extends JsonObjectRequest {
    // Selects the "function" header sent with the request
    public final int requestType;

    // Auth token for authorization
    public final String authToken;

    /**
     * Constructor to initialize values
     *
     * @param url           - URL for the request
     * @param jsonRequest   - Json Request object
     * @param listener      - Listener to receive the Json response
     * @param errorListener - Error listener
     * @param authToken     - Token sent in the Authorization header
     * @param requestType   - Selects the API function
     */

    public CartRequest(String url, JSONObject jsonRequest,
                       Response.Listener listener, Response.ErrorListener errorListener, String authToken,
                       int requestType) {
        super(url, jsonRequest, listener, errorListener);
        this.requestType = requestType;
        this.authToken = authToken;
    }

    /**
     * Add header to the request
     */
    @Override
    public final HashMap<String, String> getHeaders() {
        switch (this.requestType) {
            case 0:
                HashMap<String, String> deleteHeaders = new HashMap<>();
                deleteHeaders.put("function", "deleteItemFromCart");
                deleteHeaders.put("Authorization", this.authToken); // token
                deleteHeaders.put("content-type", "application/json");
                return deleteHeaders;
            case 1:
                HashMap<String, String> insertHeaders = new HashMap<>();
                insertHeaders.put("function", "payments");
                insertHeaders.put("Authorization", this.authToken); // token
                insertHeaders.put("content-type", "application/json");
                return insertHeaders;
            case 2:
                HashMap<String, String> checkDiscountHeader = new HashMap<>();
                checkDiscountHeader.put("function", "checkValidDiscountCode");
                checkDiscountHeader.put("Authorization", this.authToken); //token
                checkDiscountHeader.put("content-type", "application/json");
                return checkDiscountHeader;
            case 3:
                HashMap<String, String> cartCountHeader = new HashMap<>();
                cartCountHeader.put("function", "getCartCount");
                cartCountHeader.put("Authorization", this.authToken); //token
                cartCountHeader.put("content-type", "application/json");
                return cartCountHeader;
            default:
                HashMap<String, String> getHeaders = new HashMap<>();
                getHeaders.put("function", "getCart");
                getHeaders.put("Authorization", this.authToken); // token
                getHeaders.put("content-type", "application/json");
                return getHeaders;
        }
    }

}
