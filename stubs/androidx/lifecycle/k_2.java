// Stand-in (bare declaration) for AndroidX Lifecycle.Event, reached only by androidx.activity.PostedTask's library code.
package androidx.lifecycle;

public enum k_2 {
    ON_PAUSE,
    ON_STOP
}
