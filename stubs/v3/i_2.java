// Stand-in (bare declaration) for a Play services task source, reached only by androidx.activity.PostedTask's library code.
package v3;

public class i_2 {
    public boolean b(Exception error) {
        throw new UnsupportedOperationException();
    }
}
