// Stand-in (bare declaration) for the transport runtime's Clock, reached only by transport.backend's library code.
package d3;

public interface a_2 {
}
