// Stand-in (bare declaration) for a call source, reached only by app.callback.CallChain's library code.
package app.callback;

public class CallSource {
}
