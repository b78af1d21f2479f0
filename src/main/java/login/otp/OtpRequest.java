/*
 * Volley JSON request whose headers name the API function, chosen by mode, and declare a JSON
 * content type.
 */
package login.otp;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Response;

import com.android.volley.toolbox.JsonObjectRequest;
import util.Helpers;

public final class OtpRequest extends JsonObjectRequest {
    public final int mode;

    /**
     * With a non-null body, this four-argument Volley constructor sends a POST; mode is kept only
     * for the header choice below.
     */
    public OtpRequest(final String url, final JSONObject jsonObject, final Response.Listener responseListener, final Response.ErrorListener errorListener, final int mode) {
        super(url, jsonObject, responseListener, errorListener);
        this.mode = mode;
    }

    // Selects the API function: registration for mode 0, login otherwise
    @Override
    public HashMap getHeaders() {
        switch (mode) {
            case 0:
                return Helpers.hashMapOf("function", "register2", "content-type", "application/json");
            default:
                return Helpers.hashMapOf("function", "login2", "content-type", "application/json");
        }
    }
}
