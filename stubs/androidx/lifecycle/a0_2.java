// Stand-in (bare declaration) for AndroidX ProcessLifecycleOwner, reached only by androidx.activity.PostedTask's library code.
package androidx.lifecycle;

public final class a0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final Registry f = new Registry();

    /** its lifecycle registry */
    public static final class Registry {
        public void w0(k_2 event) {
            throw new UnsupportedOperationException();
        }
    }
}
