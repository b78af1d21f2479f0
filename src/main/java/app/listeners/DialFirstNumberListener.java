/*
 * Click handler that opens the dialer prefilled with a fixed first number and then hides the
 * activity's call dialog. DIAL only fills in the number and does not place the call.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import om.digitalorbits.qeyafah.home.AboutUsActivity;

public final class DialFirstNumberListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    @Override
    public void onClick(final View view) {
        this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "55500001", (String)null)));
        this.activity.callDialog.hide();
    }
    public DialFirstNumberListener(final AboutUsActivity activity) {
        super();
        this.activity = activity;
    }
}
