// Stand-in (bare declaration) for a cache key, reached only by app.callback.CallChain's library code.
package app.cache;

public interface CacheKey {
}
