// Stand-in (bare declaration) for AndroidX Lifecycle and its Lifecycle.Event, reached only by androidx.activity.PostedTask's library code.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
