// Stand-in for ConstraintLayout.LayoutParams.
package s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class d_2 extends LinearLayout.LayoutParams {
    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public d_2(int width, int height) {
        super(width, height);
    }
}
