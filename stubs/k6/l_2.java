// Stand-in (bare declaration) for Kotlin's Function1, reached only by imageviewer.pager's library code.
package k6;

public interface l_2 {
    Object c(Object value);
}
