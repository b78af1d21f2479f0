// Stand-in (bare declaration) for a request handle, reached only by net.renvatec's library code.
package s2;

public interface h_2 {
}
