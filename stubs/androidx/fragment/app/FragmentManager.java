// Stand-in for AndroidX FragmentManager: attaches fragments to its activity and runs their
// lifecycle in order (u, v, w, F on attach; B, z on detach).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment and returns its view, created inside container. */
    public View attach(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.index = fragments.size();
        fragments.add(fragment);
        fragment.u(activity);
        fragment.v(null);
        View view = fragment.w(activity.getLayoutInflater(), container);
        if (view != null) {
            container.addView(view);
        }
        fragment.F();
        return view;
    }

    void detachAll() {
        for (Fragment fragment : fragments) {
            fragment.B();
            fragment.z();
        }
    }
}
