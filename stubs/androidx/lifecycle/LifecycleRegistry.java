// Stand-in (bare declaration) for AndroidX LifecycleRegistry, reached only by androidx.activity.PostedTask's library code.
package androidx.lifecycle;

public class LifecycleRegistry {
    public void handleLifecycleEvent(Lifecycle.Event event) {
        throw new UnsupportedOperationException();
    }
}
