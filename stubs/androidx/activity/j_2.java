// Stand-in (bare declaration) for AndroidX ComponentActivity, reached only by androidx.activity.b_2's and androidx.activity.f_2's library code.
package androidx.activity;

import android.app.Activity;

public class j_2 extends Activity {
    public static void i(j_2 activity) {
        throw new UnsupportedOperationException();
    }
}
