/*
 * Lets callers ask whether work was cancelled and request cancellation.
 */
package app.callback;

public interface Cancellable {
    boolean isCancelled();
    void cancel();
}
