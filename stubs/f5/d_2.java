// Stand-in (bare declaration) for Firebase installations, reached only by androidx.activity.PostedTask's library code.
package f5;

public class d_2 {
    public static Object m;

    public void b(boolean forceRefresh) {
        throw new UnsupportedOperationException();
    }
}
