/*
 * Re-checks product availability whenever the picked date changes. It sends the product code, the
 * date as year-month-day, and either the stored user sid or the literal "false" when no user is
 * logged in.
 */
package app.listeners;

import android.widget.DatePicker;

import om.digitalorbits.qeyafah.home.ProductDetailsActivity;
import prefs.PreferenceStore;

public final class ProductDetailsDateListener implements DatePicker.OnDateChangedListener {

    public final ProductDetailsActivity activity;

    public ProductDetailsDateListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        final boolean isLoggedIn = (Boolean) PreferenceStore.getLoginStatus(Boolean.FALSE);
        if (isLoggedIn) {
            // DatePicker months are zero-based, hence month + 1. The parts are not zero-padded, so
            // month index 2 and day 5 end the string with -3-5.
            activity.checkAvailability(
                    activity.product.getCode(),
                    year + "-" + (month + 1) + "-" + day,
                    PreferenceStore.getValue("userSid").toString());
        } else {
            activity.checkAvailability(
                    activity.product.getCode(),
                    year + "-" + (month + 1) + "-" + day,
                    "false");
        }

    }
}
