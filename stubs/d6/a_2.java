// Stand-in (bare declaration) for javax.inject's Provider, reached only by transport.backend's library code.
package d6;

public interface a_2 {
    Object get();
}
