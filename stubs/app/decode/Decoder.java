// Stand-in (bare declaration) for a decoder, reached only by app.callback.CallChain's library code.
package app.decode;

public interface Decoder {
}
