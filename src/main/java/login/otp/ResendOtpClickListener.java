/*
 * Handles a tap on the resend button: it greys the button out, lengthens the countdown and
 * restarts it, then asks for a new code. Registration goes through
 * ValidateOtpActivity.sendOtpRequest. Login shows a progress indicator and posts the mobile number
 * as a mode 1 OtpRequest, which uses the login2 function.
 */
package login.otp;

import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;

import org.json.JSONObject;

public final class ResendOtpClickListener implements View.OnClickListener {
    public final ValidateOtpActivity activity;

    public ResendOtpClickListener(final ValidateOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.counterButton.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.resend_otp_btn_disable));
        final ValidateOtpActivity activity = this.activity;
        // counter is not reset here, so the wait grows on each tap: from a value c, the first
        // resend waits c plus 60 s and the second c plus 120 s.
        activity.counter += 60000L;
        new ResendCountdownTimer(activity, this.activity.counter).start();
        if (this.activity.isRegistration) {
            ValidateOtpActivity.sendOtpRequest(this.activity, false);
        }
        else {
            this.activity.progress.showProgress(this.activity, this.activity.getString(R.string.pleaseWait), false);
            final String string = this.activity.getString(R.string.apiURL);
            final HashMap hashMap = new HashMap();
            hashMap.put("mobile", this.activity.mobile);
            final JSONObject jsonObject = new JSONObject(hashMap);
            final JSONObject jsonObject2 = jsonObject;
            // OtpErrorListener is passed as the success listener and only hides the progress;
            // LoginResponseListener is the error listener and shows the retry dialog. The queue
            // tag is login2.
            QeyafahApp.getInstance().addToRequestQueue(new OtpRequest(string, jsonObject2, new OtpErrorListener(this.activity, 1), new LoginResponseListener(this.activity), 1), "login2");
        }
    }
}
