// Stand-in (bare declaration) for Gson's JsonIOException, reached only by app.discount.ResponseHandler's library code.
package androidx.fragment.app;

public class q_2 extends RuntimeException {
    public q_2(String message) {
        super(message);
    }
}
