// Stand-in (bare declaration) for a resource encoder, reached only by app.callback.CallChain's library code.
package app.cache;

public interface ResourceEncoder extends Encoder {
}
