package login.otp;

import java.util.HashMap;

import org.json.JSONObject;

import r1.q_2;
import r1.r_2;

import s1.h_2;

/**
 * The function header this request sends is fixed by the mode given at construction.
 */
public final class OtpRequest extends h_2 {
    public final int mode;

    public OtpRequest(final String s, final JSONObject jsonObject, final r_2 responseListener, final q_2 errorListener, final int mode) {
        super(s, jsonObject, responseListener, errorListener);
        this.mode = mode;
    }

    // Selects the API function: registration for mode 0, login otherwise
    @Override
    public HashMap g() {
        switch (mode) {
            case 0:
                // Both modes also send the JSON content type in the same header map.
                return androidx.activity.e_2.j("function", "register2", "content-type", "application/json");
            default:
                return androidx.activity.e_2.j("function", "login2", "content-type", "application/json");
        }
    }
}
