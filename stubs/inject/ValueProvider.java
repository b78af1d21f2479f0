// Stand-in (bare declaration) for a value provider, reached only by transport.backend's library code.
package inject;

public interface ValueProvider extends d6.a_2 {
}
