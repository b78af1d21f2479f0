/*
 * Shows a count on a badge view; a positive number makes the view visible with that number, while
 * zero or less hides it with GONE.
 */
package om.digitalorbits.qeyafah.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class CustomBadgeView {

    private View target;
    private Context context;

    public CustomBadgeView(Context context, View target) {
        this.init(context, target);
    }

    private void init(Context context, View target) {
        this.target = target;
        this.context = context;
    }

    /**
     * target must be a TextView for positive numbers, or the cast throws ClassCastException;
     * hiding works on any View.
     */
    public void updateTabBadge(int number) {
        if (number > 0) {
            target.setVisibility(View.VISIBLE);
            ((TextView) target).setText(Integer.toString(number));
        } else {
            target.setVisibility(View.GONE);
        }
    }
}
