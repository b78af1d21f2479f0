// Stand-in (bare declaration) for Lottie's composition factory, reached only by androidx.activity.LibraryTask's library code.
package d1;

import java.util.HashMap;

public final class n_2 {
    public static HashMap a;
}
