// Stand-in (bare declaration) for AndroidX ListViewCompat, reached only by androidx.activity.PostedTask's library code.
package androidx.core.widget;

import android.widget.ListView;

public final class ListViewCompat {
    public static void scrollListBy(ListView listView, int y) {
        throw new UnsupportedOperationException();
    }
}
