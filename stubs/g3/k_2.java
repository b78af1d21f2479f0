// Stand-in (bare declaration) for a Play services logging helper, reached only by androidx.activity.PostedTask's library code.
package g3;

public final class k_2 {
    public static String J(String tag) {
        throw new UnsupportedOperationException();
    }
}
