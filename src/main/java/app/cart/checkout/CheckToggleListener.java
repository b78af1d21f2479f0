/*
 * Click handler that flips a two-state flag, showing or hiding a details layout and swapping the
 * check icon to match.
 */
package app.cart.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import om.digitalorbits.qeyafah.R;

public final class CheckToggleListener implements View.OnClickListener {
    public final CartSaleFragment fragment;
    /**
     * A one-element array, so the flag is shared with the code that created it and persists
     * between clicks. Only index 0 is used.
     */
    public final boolean[] checkedState;
    public final LinearLayout detailsLayout;
    public final ImageView checkIcon;

    public CheckToggleListener(CartSaleFragment fragment, boolean[] checkedState, LinearLayout detailsLayout, ImageView checkIcon) {
        this.fragment = fragment;
        this.checkedState = checkedState;
        this.detailsLayout = detailsLayout;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onClick(View v) {
        // Going from checked to unchecked hides the details with GONE so they take no layout
        // space, and the reverse makes them VISIBLE. Icons come from the fragment's resources, so
        // the fragment must be attached.
        if (checkedState[0]) {
            checkedState[0] = false;
            detailsLayout.setVisibility(View.GONE);
            checkIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_unchecked));
        } else {
            checkedState[0] = true;
            detailsLayout.setVisibility(View.VISIBLE);
            checkIcon.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_checked));
        }
    }
}
