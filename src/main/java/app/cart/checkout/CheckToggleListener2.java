/*
 * Toggles a checkbox image and shows or hides a layout on each click, keeping the checked state in
 * flag[0].
 */
package app.cart.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import om.digitalorbits.qeyafah.R;

public final class CheckToggleListener2 implements View.OnClickListener {
    /**
     * A one-element array, so the state is shared by reference with whoever built this listener
     * and can be read after clicks.
     */
    public final boolean[]        flag;
    public final LinearLayout     layout;
    public final ImageView        checkbox;
    public final CartRentFragment fragment;

    public CheckToggleListener2(CartRentFragment fragment, boolean[] flag, LinearLayout layout, ImageView checkbox) {
        this.fragment = fragment;
        this.flag = flag;
        this.layout = layout;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View view) {
        // Checked turns to unchecked and hides the layout; unchecked does the reverse.
        if (flag[0]) {
            flag[0] = false;
            checkbox.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_unchecked));
            layout.setVisibility(View.GONE);
        }
        else {
            flag[0] = true;
            checkbox.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_checked));
            layout.setVisibility(View.VISIBLE);
        }
    }
}
