// Stand-in (bare declaration) for a call target, reached only by app.callback.CallChain's library code.
package app.callback;

public class CallTarget {
}
