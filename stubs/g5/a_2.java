// Stand-in (bare declaration) for Firebase's PersistedInstallationEntry, reached only by app.discount.ResponseHandler's library code.
package g5;

public class a_2 {
    public static int h;
    public String a;
    public c_2 b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
}
