package app.orders;

import android.view.View;

import prefs.PreferenceStore;
import app.ui.AppAlertDialog;

import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;

/**
 * A class representing a click listener for confirming logout.
 */
public final class LogoutConfirmListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final AppAlertDialog dialog;

    /**
     * Constructs a new LogoutConfirmListener.
     *
     * @param activity The ProfileActivity instance.
     * @param dialog The AppAlertDialog instance.
     */
    public LogoutConfirmListener(final ProfileActivity activity, AppAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Handles the click event for confirming logout.
     *
     * @param view The clicked view.
     */
    @Override
    public void onClick(final View view) {
        // The dialog is dismissed before the screen is left below.
        this.dialog.dismiss();
        // Clears every stored entry, including the userSid and token that MyOrdersFragment reads.
        PreferenceStore.editor.clear().commit();
        // Reset here too, so neither cart count carries over.
        HomeActivity.cartCount = StoreActivity.cartCount = 0;
        this.activity.onBackPressed();
    }
}
