// Stand-in (bare declaration) for AndroidX AutoScrollHelper's ClampedScroller, reached only by androidx.activity.PostedTask's library code.
package k0;

public final class a_2 {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    public float a(long now) {
        throw new UnsupportedOperationException();
    }
}
