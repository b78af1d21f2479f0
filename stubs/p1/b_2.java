// Stand-in (bare declaration) for Lottie's logger, reached only by androidx.activity.LibraryTask's library code.
package p1;

public final class b_2 {
    public static void c(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
