// Stand-in (bare declaration) for AndroidX ProcessLifecycleOwner, reached only by androidx.activity.PostedTask's library code.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
