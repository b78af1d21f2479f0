/*
 * Volley callbacks tied to the OTP screen's progress indicator. Any response just hides the
 * progress and ignores its content. An error shows a generic retry dialog and logs the error. In
 * mode 0 it also hides the progress first; ResendOtpClickListener passes mode 1.
 */
package login.otp;

import android.util.Log;

import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.utils.Common;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OtpErrorListener implements Response.ErrorListener, Response.Listener {
    public final int mode;
    public final ValidateOtpActivity activity;

    public OtpErrorListener(final ValidateOtpActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        activity.progress.hideProgress();
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Only mode 0 hides the progress indicator on error; any other mode leaves it as it was.
        switch (mode) {
            case 0:
                activity.progress.hideProgress();
                Common.showMessageDialog(activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                return;
            default:
                Common.showMessageDialog(activity, "الرجاء المحاولة لأحقاً", "حدث خطأ", "حسناً");
                error.printStackTrace();
                Log.d("printStackTrace", "onResponse: " + error);
                return;
        }
    }
}
