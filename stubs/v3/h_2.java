// Stand-in (bare declaration) for a Play services Task, reached only by app.discount.ResponseHandler's library code.
package v3;

public abstract class h_2 {
}
