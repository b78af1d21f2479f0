/*
 * Click handler that opens the dialer prefilled with a fixed second number and then hides the
 * activity's call dialog. DIAL does not place the call itself.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import om.digitalorbits.qeyafah.home.AboutUsActivity;

public final class DialSecondNumberListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    @Override
    public void onClick(final View view) {
        this.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "55500002", (String)null)));
        this.activity.callDialog.hide();
    }
    public DialSecondNumberListener(final AboutUsActivity activity) {
        super();
        this.activity = activity;
    }
}
