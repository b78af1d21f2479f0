// Stand-in (bare declaration) for a Play services helper, reached only by androidx.activity.PostedTask's library code.
package u3;

public class a_2 {
    public void d() {
        throw new UnsupportedOperationException();
    }
}
