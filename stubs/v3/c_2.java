// Stand-in (bare declaration) for a Play services OnCompleteListener, reached only by app.discount.ResponseHandler's library code.
package v3;

public interface c_2 {
    void b(h_2 task);
}
