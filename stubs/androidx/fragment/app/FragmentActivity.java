// Stand-in for AndroidX FragmentActivity: a plain Activity with a FragmentManager, which hands
// results of activities started by its fragments back to them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

/**
 * Routes results back to fragments by their list position, and masks request codes to 16 bits,
 * where AndroidX throws for larger ones.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityForResult(intent, ((fragment.index + 1) << 16) | (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0) {
            Fragment fragment = getSupportFragmentManager().fragments.get(index);
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().detachAll();
        super.onDestroy();
    }
}
