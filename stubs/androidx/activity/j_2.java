// Stand-in (bare declaration) for AndroidX ComponentActivity, reached only by androidx.activity.LibraryTask's and androidx.activity.PostedTask's library code.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
    public static void i(j_2 activity) {
        throw new UnsupportedOperationException();
    }
}
