/*
 * Drives the resend button's countdown. Each second it shows the resend-after label with the whole
 * seconds left and keeps the button disabled. When time runs out it enables the button again and
 * restores the resend label and the normal background.
 */
package login.otp;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import om.digitalorbits.qeyafah.R;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;

public final class ResendCountdownTimer extends CountDownTimer {
    public final ValidateOtpActivity activity;

    public ResendCountdownTimer(final ValidateOtpActivity activity, final long n) {
        // Ticks every 1000 ms for a total of n milliseconds.
        super(n, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.counterButton.setEnabled(true);
        this.activity.counterButton.setText((CharSequence)this.activity.getString(R.string.resendOTP));
        this.activity.counterButton.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.common_btn_background));
    }

    @Override
    public void onTick(final long n) {
        final String string = this.activity.getString(R.string.resendOTPAfter);
        // Integer division truncates, so 59,400 ms remaining shows 59.
        this.activity.counterButton.setText((CharSequence)(string + "  " + n / 1000L));
        this.activity.counterButton.setEnabled(false);
    }
}
