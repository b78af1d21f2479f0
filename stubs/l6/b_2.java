// Stand-in (bare declaration) for Kotlin's ClassReference, reached only by imageviewer.pager's library code.
package l6;

public final class b_2 {
    public b_2(Class jClass) {
    }
}
