/*
 * Handles the server reply to an OTP check. When the status code is E0000 it stores the user's
 * fields and a Bearer-prefixed token in PreferenceStore, marks the user logged in with today's
 * date, then hands the sid and token to ValidateOtpActivity.fetchCartCount. Any other code, or a
 * missing status, shows an invalid-OTP dialog, and a missing field shows a generic retry dialog.
 */
package login.otp;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import prefs.PreferenceStore;

public final class OtpVerifyListener implements Response.ErrorListener, Response.Listener {
    public final ValidateOtpActivity activity;

    public OtpVerifyListener(final ValidateOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        // Hiding the progress first means it disappears on every outcome, before any dialog below
        // is shown.
        this.activity.progress.hideProgress();
        Log.d("JSONObjectResponse", "onResponse received");
        if (!jsonObject.equals((Object)null) || !jsonObject.equals((Object)"")) {
            try {
                if (jsonObject.has("status")) {
                    // optJSONObject gives null when status is not an object, so the getString
                    // below would then throw NullPointerException rather than JSONException.
                    final JSONObject jsonObject2 = jsonObject.optJSONObject("status");
                    if (jsonObject2.getString("code").equalsIgnoreCase("E0000")) {
                        Log.d("JSONObjectstatus", "onResponse: " + jsonObject2);
                        // Each getString throws JSONException when its field is absent, so a reply
                        // missing email stops after sid, civilID, name and mobile1 are already
                        // saved, then reaches the catch.
                        PreferenceStore.save(jsonObject.getString("sid"), "userSid");
                        PreferenceStore.save(jsonObject.getString("civilID"), "civilID");
                        PreferenceStore.save(jsonObject.getString("name"), "name");
                        PreferenceStore.save(jsonObject.getString("mobile1"), "mobile1");
                        PreferenceStore.save(jsonObject.getString("email"), "email");
                        PreferenceStore.save(jsonObject.getString("addedDate"), "addedDate");
                        PreferenceStore.save("Bearer " + jsonObject.getString("token"), "token");
                        final Date time = Calendar.getInstance().getTime();
                        // Only the date is kept, in the device's default time zone and locale.
                        final String format = new SimpleDateFormat("yyyy-MM-dd").format(time);
                        PreferenceStore.save(Boolean.TRUE, "isLogin");
                        PreferenceStore.save(format, "loginDate");
                        ValidateOtpActivity.fetchCartCount(this.activity, jsonObject.getString("sid"), "Bearer " + jsonObject.getString("token"));
                        return;
                    }
                }
                // Reached both when status is absent and when its code is not E0000.
                Common.showMessageDialog(this.activity, this.activity.getString(R.string.inValidOtp), "", "حسناً");
            }
            catch (JSONException ex) {
                ((Throwable)ex).printStackTrace();
                Common.showMessageDialog(this.activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
        Log.d("printStackTrace", "onResponse: " + error);
        this.activity.showAlertDialog(this.activity.getString(R.string.successfullyLogin), this.activity.getString(R.string.okBtn));
    }
}
