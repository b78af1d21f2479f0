// Stand-in (bare declaration) for a transport backend, reached only by transport.backend's library code.
package transport.backend;

public class BackendInstance {
}
