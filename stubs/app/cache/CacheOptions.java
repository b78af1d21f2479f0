// Stand-in (bare declaration) for cache options, reached only by app.callback.CallChain's library code.
package app.cache;

public class CacheOptions {
}
