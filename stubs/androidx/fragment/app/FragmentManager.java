// Stand-in for AndroidX FragmentManager: attaches fragments to its activity and runs their
// lifecycle in order (onAttach, onCreate, onCreateView, onViewCreated on attach; onDestroyView,
// onDetach on detach).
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
        fragment.onAttach(activity);
        fragment.onCreate(null);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.onViewCreated(view, null);
        return view;
    }

    void detachAll() {
        for (Fragment fragment : fragments) {
            fragment.onDestroyView();
            fragment.onDetach();
        }
    }
}
