// Stand-in (bare declaration) for Kotlin's Unit, reached only by imageviewer.pager's library code.
package e6;

public final class g_2 {
    public static final g_2 a = new g_2();
}
