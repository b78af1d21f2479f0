/*
 * Click handler for a dialog on the OTP validation screen: it closes the dialog, then ends the
 * screen with result code 200 and an empty Intent.
 */
package login.otp;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import om.digitalorbits.qeyafah.login.ValidateOtpActivity;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final ValidateOtpActivity activity;
    public final AlertDialog dialog;

    public CloseDialogClickListener(final ValidateOtpActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Dismissing before finish keeps the dialog from staying attached to an activity that is
        // going away.
        dialog.dismiss();
        final Intent intent = new Intent();
        activity.setResult(200, intent);
        activity.finish();
    }
}
