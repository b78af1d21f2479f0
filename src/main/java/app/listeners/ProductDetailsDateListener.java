package app.listeners;

import android.widget.DatePicker;

import om.digitalorbits.qeyafah.home.ProductDetailsActivity;

public final class ProductDetailsDateListener implements DatePicker.OnDateChangedListener {

    public final ProductDetailsActivity activity;

    public ProductDetailsDateListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence the +1. Month and day are not zero-padded, so
        // March 5 is sent as "-3-5".
        final boolean isLoggedIn = (Boolean) n4.e_2.B(Boolean.FALSE);
        if (isLoggedIn) {
            activity.checkAvailability(
                    activity.product.getCode(),
                    year + "-" + (month + 1) + "-" + day,
                    n4.e_2.C("userSid").toString());
        } else {
            // When logged out, the literal "false" is sent in place of a user id.
            activity.checkAvailability(
                    activity.product.getCode(),
                    year + "-" + (month + 1) + "-" + day,
                    "false");
        }

    }
}
