/*
 * Serves two roles chosen by the constructor. With no arguments it wraps a main-thread Handler,
 * and dispatch either recycles a resource inline or posts it as message 1 for MainThreadCallback.
 * With an activity it is a Volley listener: onResponse hides the activity's progress indicator and
 * reads the JSON reply. The dispatching flag guards against nested recycling in dispatch, and in
 * onResponse it picks between handling an OTP validation reply and a registration check reply. A
 * successful validation saves the user's profile, token and login date to PreferenceStore before a
 * success dialog is shown.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.android.volley.Response;
import prefs.PreferenceStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseHandler implements Response.Listener {
    /**
     * Holds a Handler or a ValidateOtpActivity, depending on the constructor; dispatch and
     * onResponse each cast it to the type that only their own constructor supplies.
     */
    public final Object target;
    public boolean dispatching;

    public OtpResponseHandler() {
        this.target = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    }

    /**
     * The flag passed here selects OTP validation handling when true and registration check
     * handling when false.
     */
    public OtpResponseHandler(ValidateOtpActivity requester, boolean dispatching) {
        this.target = requester;
        this.dispatching = dispatching;
    }

    // Runs the listener at once unless a dispatch is already running or posting is forced;
    // otherwise hands it to the main-thread handler.
    public final synchronized void dispatch(Resource listener, boolean forcePost) {
        if (this.dispatching || forcePost) {
            // What 1 matches the check in MainThreadCallback, which recycles the resource on the
            // main thread.
            Message message = ((Handler) this.target).obtainMessage(1, listener);
            message.sendToTarget();
        } else {
            // Setting the flag before recycling makes any dispatch made during recycle post
            // instead of recursing.
            this.dispatching = true;
            listener.recycle();
            this.dispatching = false;
        }
    }


    @Override
    public final void onResponse(Object response) {
        final Object ToCheckJsonObj = response;
        ValidateOtpActivity ValidateOtpActivity = (ValidateOtpActivity) this.target;
        // Hidden first so the indicator is cleared whatever the reply holds.
        ValidateOtpActivity.progress.hideProgress();

        JSONObject json = (JSONObject) ToCheckJsonObj;
        Object target = this.target;
        if (!json.equals(null) || !json.equals("")) {
            try {
                String message;

                if (dispatching) {
                    if (((JSONObject) ToCheckJsonObj).has("status")) {
                        JSONObject jsonObject1 = ((JSONObject) ToCheckJsonObj).optJSONObject("status");

                        // Only code E0000 counts as success; any other code, or a reply without
                        // status, shows the invalid OTP dialog.
                        if (jsonObject1.getString("code").equalsIgnoreCase("E0000")) {
                            Log.d("JSONObjectstatus", "onResponse: " + jsonObject1);

                            // Each getString throws JSONException if its field is absent, which
                            // lands in the catch and can leave earlier fields already stored.
                            PreferenceStore.put(json.getString("sid"), "userSid");
                            PreferenceStore.put(json.getString("civilID"), "civilID");
                            PreferenceStore.put(json.getString("name"), "name");
                            PreferenceStore.put(json.getString("mobile1"), "mobile1");
                            PreferenceStore.put(json.getString("email"), "email");
                            PreferenceStore.put(json.getString("addedDate"), "addedDate");
                            // The token is saved with a Bearer prefix already prepended.
                            PreferenceStore.put("Bearer " + json.getString("token"), "token");
                            Date date = Calendar.getInstance().getTime();
                            // Formats today in the device's default time zone as year-month-day,
                            // with four, two and two digits.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String currentDate = dateFormat.format(date);
                            PreferenceStore.put(true, "isLogin");
                            PreferenceStore.put(currentDate, "loginDate");
                            ((ValidateOtpActivity) target).showAlertDialog(((ValidateOtpActivity) target).getString(R.string.successfullyRegistered), ((ValidateOtpActivity) target).getString(R.string.okBtn));
                        } else {
                            message = ((ValidateOtpActivity) target).getString(R.string.inValidOtp);
                            Common.showMessageDialog((ValidateOtpActivity) target, message, "", "\u062d\u0633\u0646\u0627\u064b");
                        }
                    } else {
                        message = ((ValidateOtpActivity) target).getString(R.string.inValidOtp);
                        Common.showMessageDialog((ValidateOtpActivity) target, message, "", "\u062d\u0633\u0646\u0627\u064b");
                    }
                } else {
                    if (json.getBoolean("result")) {
                    } else {
                        // A false result is reported with the alreadyRegistered message in a
                        // dialog.
                        message = ((ValidateOtpActivity) target).getString(R.string.alreadyRegistered);
                        Common.showMessageDialog((ValidateOtpActivity) target, message, "", "\u062d\u0633\u0646\u0627\u064b");
                    }
                }
            } catch (JSONException e) {
                // Any malformed or incomplete reply ends here with a generic error dialog instead
                // of propagating.
                e.printStackTrace();
                Common.showMessageDialog((ValidateOtpActivity) target, "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0623\u062d\u0642\u0627\u064b", "\u062d\u062f\u062b \u062e\u0637\u0623", "\u062d\u0633\u0646\u0627\u064b");
            }
        }
    }
}
