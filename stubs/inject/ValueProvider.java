// Stand-in (bare declaration) for a value provider, reached only by transport.backend's library code.
package inject;

import javax.inject.Provider;

public interface ValueProvider extends Provider {
}
