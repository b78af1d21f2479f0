// Stand-in (bare declaration) for a dependency supplier, reached only by transport.backend's library code.
package supply;

public interface Supplier {
    Object get();
}
