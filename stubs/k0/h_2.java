// Stand-in (bare declaration) for AndroidX ListViewCompat, reached only by androidx.activity.PostedTask's library code.
package k0;

import android.widget.ListView;

public final class h_2 {
    public static void b(ListView listView, int y) {
        throw new UnsupportedOperationException();
    }
}
