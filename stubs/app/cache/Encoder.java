// Stand-in (bare declaration) for an encoder, reached only by app.callback.CallChain's library code.
package app.cache;

public interface Encoder {
}
