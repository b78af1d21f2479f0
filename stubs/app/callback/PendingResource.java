// Stand-in (bare declaration) for a pending resource, reached only by app.callback.CallChain's library code.
package app.callback;

public class PendingResource {
    public void release() {
        throw new UnsupportedOperationException();
    }
}
