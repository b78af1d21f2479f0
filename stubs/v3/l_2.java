// Stand-in (bare declaration) for a Play services listener holder, reached only by androidx.activity.PostedTask's library code.
package v3;

public class l_2 {
    public final Object c = new Object();
    public Object d;
}
