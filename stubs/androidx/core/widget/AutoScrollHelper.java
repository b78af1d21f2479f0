// Stand-in (bare declaration) for AndroidX AutoScrollHelper (with ListViewAutoScrollHelper's list) and its ClampedScroller, reached only by androidx.activity.PostedTask's library code.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public abstract class AutoScrollHelper {
    public ClampedScroller scroller;
    public View target;
    public boolean m;
    public boolean n;
    public boolean o;
    /** ListViewAutoScrollHelper's target */
    public ListView listTarget;

    public boolean shouldAnimate() {
        throw new UnsupportedOperationException();
    }

    public static final class ClampedScroller {
        public float d;
        public long e;
        public long f;
        public long g;
        public float h;
        public int i;

        public float a(long now) {
            throw new UnsupportedOperationException();
        }
    }
}
