// Stand-in (bare declaration) for an AndroidX activity helper, reached only by androidx.activity.LibraryTask's library code.
package androidx.activity;

public class l_2 {
    public static void a(l_2 target) {
        throw new UnsupportedOperationException();
    }
}
