// Stand-in for AndroidX FragmentController: mHost is its fragment host.
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentHostCallback mHost;

    FragmentController(FragmentHostCallback host) {
        this.mHost = host;
    }
}
