// Stand-in for AndroidX's fragment host: w is its FragmentManager.
package androidx.fragment.app;

public final class u_2 {
    public final FragmentManager w;

    u_2(FragmentManager fragmentManager) {
        this.w = fragmentManager;
    }
}
