// Stand-in (bare declaration) for the transport runtime's uploader, reached only by androidx.activity.PostedTask's library code.
package a3;

public final class g_2 {
    public c3.c_2 d;
}
