// Stand-in (bare declaration) for Lottie's utils, reached only by androidx.activity.LibraryTask's library code.
package p1;

import java.io.Closeable;

public final class h_2 {
    public static void b(Closeable closeable) {
        throw new UnsupportedOperationException();
    }
}
