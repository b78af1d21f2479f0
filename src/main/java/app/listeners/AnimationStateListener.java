/*
 * Drives the visibility of the product-details date picker from an animation's start and end
 * callbacks, with mode choosing which edge acts. Mode 0 reveals the picker layout, the picker and
 * the dim overlay at start and does nothing at end. Every other mode does nothing at start and
 * hides them at end.
 */
package app.listeners;

import android.view.View;

import om.digitalorbits.qeyafah.home.ProductDetailsActivity;

public final class AnimationStateListener implements android.view.animation.Animation.AnimationListener
{
    public final ProductDetailsActivity activity;
    /**
     * Fixed at construction: 0 selects the reveal behaviour and any other value the hide
     * behaviour, so one class serves both directions.
     */
    public final int mode;

    public AnimationStateListener(ProductDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(android.view.animation.Animation animation) {
        switch (mode) {
            // Mode 0 shows the date picker as the animation starts
            case 0:
                activity.datePickerLayout.setVisibility(View.VISIBLE);
                activity.datePicker.setVisibility(View.VISIBLE);
                activity.addToCartButton.setText("أضف إلى السلة");
                activity.alphaBlackLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(android.view.animation.Animation animation) {
        switch (mode) {
            case 0:
                break;

            // Any other mode hides the date picker once the animation ends
            default:
                activity.datePickerLayout.setVisibility(View.GONE);
                activity.datePicker.setVisibility(View.GONE);
                // The button label restored after hiding depends on the product's show type: only
                // a case-insensitive match of "sale" gets the first label, and any other value
                // gets the second.
                if (activity.product.getShowType().equalsIgnoreCase("sale"))
                    activity.addToCartButton.setText("أضف إلى السلة");
                else
                    activity.addToCartButton.setText("تأكد من توفر المنتج");
                activity.alphaBlackLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(android.view.animation.Animation animation) {

    }
}
