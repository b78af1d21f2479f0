/*
 * Volley success and error callbacks for a request made from the OTP screen. On success it shows
 * the login-success dialog and, when the JSON status code is E0000, copies the reply's cartCount
 * into the static HomeActivity.cartCount. On failure it shows a generic retry error dialog and
 * logs the error.
 */
package login.otp;

import android.util.Log;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginResponseListener implements Response.Listener, Response.ErrorListener {
    public final ValidateOtpActivity activity;

    public LoginResponseListener(final ValidateOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        // The success dialog is shown before the status code is checked, so it appears whatever
        // code the reply carries.
        this.activity.showAlertDialog(this.activity.getString(R.string.successfullyLogin), this.activity.getString(R.string.okBtn));
        if (!jsonObject.equals((Object)null) || !jsonObject.equals((Object)"")) {
            try {
                if (jsonObject.getJSONObject("status").getString("code").equalsIgnoreCase("E0000")) {
                    // The value goes through toString before parsing, so a JSON number 3 and a
                    // string "3" both give 3; a non-numeric value throws NumberFormatException,
                    // which the JSONException catch does not handle.
                    HomeActivity.cartCount = Integer.parseInt(jsonObject.get("cartCount").toString());
                }
            }
            catch (JSONException ex) {
                ((Throwable)ex).printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Common.showMessageDialog(this.activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
        error.printStackTrace();
        Log.d("printStackTrace", "onResponse: " + error);
    }
}
