// Stand-in for AndroidX FragmentHostCallback, the fragment host: mFragmentManager is its FragmentManager.
package androidx.fragment.app;

public final class FragmentHostCallback {
    public final FragmentManager mFragmentManager;

    FragmentHostCallback(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }
}
