// Stand-in (bare declaration) for the transport runtime's event store, reached only by androidx.activity.PostedTask's library code.
package b3;

public class h_2 implements c3.c_2 {
    public Object i(k5.d_2 section) {
        throw new UnsupportedOperationException();
    }
}
