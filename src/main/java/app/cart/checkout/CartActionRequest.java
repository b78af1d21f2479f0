package app.cart.checkout;

import java.util.HashMap;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class CartActionRequest extends JsonObjectRequest {
    // Selects the "function" header sent with the request
    public final int requestType;

    // Auth token for authorization
    public final String authToken;

    /**
     * Constructor to initialize values
     *
     * @param url            - URL for the request
     * @param jsonRequest    - Json Request object
     * @param listener       - Listener to receive the Json response
     * @param errorListener  - Error listener
     * @param authToken      - Token sent in the Authorization header
     * @param requestType    - Selects the API function
     */

    public CartActionRequest(String url, JSONObject jsonRequest,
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
            case 1:
                HashMap<String, String> getCartCount = new HashMap<>();
                getCartCount.put("function", "getCartCount");
                getCartCount.put("Authorization", this.authToken); // token
                getCartCount.put("content-type", "application/json");
                return getCartCount;
            case 2:
                HashMap<String, String> addProduct = new HashMap<>();
                addProduct.put("function", "addItemToCart");
                addProduct.put("Authorization", this.authToken); // token
                addProduct.put("content-type", "application/json");
                return addProduct;

            case 0:
                HashMap<String, String> cartCountParams = new HashMap<>();
                cartCountParams.put("function", "getCartCount");
                cartCountParams.put("Authorization", this.authToken); //token
                cartCountParams.put("content-type", "application/json");
                return cartCountParams;

            case 3:
                HashMap<String, String> checkGetCartCountAfterDeleteHeaders = new HashMap<>();
                checkGetCartCountAfterDeleteHeaders.put("function", "getCartCount");
                checkGetCartCountAfterDeleteHeaders.put("Authorization", this.authToken);
                checkGetCartCountAfterDeleteHeaders.put("content-type", "application/json");
                return checkGetCartCountAfterDeleteHeaders;
            default:
                HashMap<String, String> defaultHeaders = new HashMap<>();
                defaultHeaders.put("function", "getCartCount");
                defaultHeaders.put("Authorization", this.authToken);
                defaultHeaders.put("content-type", "application/json");
                return defaultHeaders;
        }
    }

}
