/*
 * Click handler that only hides the about-us call dialog without dialing, serving as its cancel
 * action.
 */
package app.listeners;

import android.view.View;

import om.digitalorbits.qeyafah.home.AboutUsActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    @Override
    public void onClick(final View view) {
        this.activity.callDialog.hide();
    }
    public DismissDialogListener(final AboutUsActivity activity) {
        super();
        this.activity = activity;
    }
}
