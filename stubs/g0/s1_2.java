// Stand-in (bare declaration) for AndroidX WindowInsetsCompat, reached only by app.discount.ResponseHandler's library code.
package g0;

public final class s1_2 {
    public Impl a;

    /** its implementation */
    public static class Impl {
        public Insets f() {
            throw new UnsupportedOperationException();
        }
    }

    /** AndroidX Insets */
    public static final class Insets {
        public int d;
    }
}
