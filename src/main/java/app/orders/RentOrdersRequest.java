/*
 * Volley JSON request whose only customisation is the headers it sends. getHeaders builds them on
 * each call from action: 0 names getOrders, every other value names cancelOrder, and both add the
 * Authorization token and a JSON content type.
 */
package app.orders;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import util.Helpers;

public final class RentOrdersRequest extends JsonObjectRequest {
    public final String token;
    public final int action;

    public RentOrdersRequest(String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener, String token, int action) {
        super(url, jsonRequest, listener, errorListener);
        this.action = action;
        this.token = token;
    }

    @Override
    public final HashMap getHeaders() {
        HashMap paramsMap;
        switch (action) {
            case 0: {
                // Example: action 1 skips this case and falls to default, producing
                // function=cancelOrder.
                paramsMap = Helpers.hashMapOf("function", "getOrders", "Authorization", token);
                paramsMap.put("content-type", "application/json");
            }
            break;
            default: {
                paramsMap = Helpers.hashMapOf("function", "cancelOrder", "Authorization", token);
                paramsMap.put("content-type", "application/json");
            }
        }
        return paramsMap;
    }
}
