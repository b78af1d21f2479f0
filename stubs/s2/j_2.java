// Stand-in (bare declaration) for a request, reached only by net.renvatec's library code.
package s2;

public class j_2 {
}
