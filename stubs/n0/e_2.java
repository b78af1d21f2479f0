// Stand-in (bare declaration) for an AndroidX view helper, reached only by androidx.activity.PostedTask's library code.
package n0;

public class e_2 {
    public void p(int state) {
        throw new UnsupportedOperationException();
    }
}
