// Stand-in (bare declaration) for Lottie's LottieTask, reached only by androidx.activity.LibraryTask's library code.
package d1;

import java.util.Set;

public class d0_2 {
    public b0_2 d;
    public Set b;

    public void b(Object value) {
        throw new UnsupportedOperationException();
    }
}
