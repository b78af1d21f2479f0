// Stand-in for a Play services Task that never completes (no push token).
package v3;

import java.util.concurrent.Executor;

public final class n_2 {
    /** addOnSuccessListener: never called back, as the task never succeeds */
    public n_2 i(Executor executor, Object listener) {
        return this;
    }
}
