/*
 * Reacts to edits of the code field and sends the code once exactly four characters are present.
 * The target is cast to ValidateOtpActivity, and its isRegistration flag picks the path:
 * registration goes through the activity's static sender, while login builds a request here and
 * queues it on the app-wide queue under the login2 tag.
 */
package login.otp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashMap;
import java.util.Map;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.app.QeyafahApp;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;

import org.json.JSONObject;

import login.otp.OtpErrorListener;
import login.otp.OtpRequest;
import login.otp.OtpVerifyListener;

/**
 * Kind 3: watches otpET. Once the 4-digit code is typed it is sent: for a registration through
 * ValidateOtpActivity.sendOtpRequest (register2), for a login as a login2 OtpRequest with the
 * mobile and the code, answered by OtpVerifyListener.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public OtpTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ValidateOtpActivity activity = (ValidateOtpActivity) target;
        // Any length other than 4 does nothing, so a deletion or a fifth character sends nothing
        // on that edit.
        if (s.length() != 4) {
            return;
        }
        if (activity.isRegistration) {
            ValidateOtpActivity.sendOtpRequest(activity, true);
            return;
        }
        // The progress indicator is shown before the request is queued. The listeners built on the
        // activity then receive the reply or the error.
        activity.progress.showProgress(activity, activity.getString(R.string.pleaseWait), false);
        Map<String, String> objParam = new HashMap<>();
        objParam.put("mobile", activity.mobile);
        objParam.put("otp", s.toString());
        OtpRequest request = new OtpRequest(activity.getString(R.string.apiURL), new JSONObject(objParam),
                new OtpVerifyListener(activity), new OtpErrorListener(activity, 0), 1);
        QeyafahApp.getInstance().addToRequestQueue(request, "login2");
    }
}
