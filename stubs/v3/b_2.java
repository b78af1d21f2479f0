// Stand-in (bare declaration) for a Play services task listener, reached only by androidx.activity.PostedTask's library code.
package v3;

public class b_2 {
    public void i() {
        throw new UnsupportedOperationException();
    }
}
