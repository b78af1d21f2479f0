// Stand-in (bare declaration) for AndroidX AutoScrollHelper, reached only by androidx.activity.PostedTask's library code.
package k0;

import android.view.View;
import android.widget.ListView;

public abstract class g_2 {
    public a_2 a;
    public View c;
    public boolean m;
    public boolean n;
    public boolean o;
    public ListView q;

    public boolean f() {
        throw new UnsupportedOperationException();
    }
}
