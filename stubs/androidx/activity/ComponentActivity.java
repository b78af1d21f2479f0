// Stand-in (bare declaration) for AndroidX ComponentActivity, reached only by androidx.activity.LibraryTask's and androidx.activity.PostedTask's library code.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    /** the call of super.onBackPressed() that its OnBackPressedDispatcher runs */
    public static void superOnBackPressed(ComponentActivity activity) {
        throw new UnsupportedOperationException();
    }
}
