// Stand-in (bare declaration) for Kotlin's Reflection factory, reached only by imageviewer.pager's library code.
package l6;

public final class e_2 {
    public static final e_2 a = new e_2();
}
