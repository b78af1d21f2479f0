// Stand-in (bare declaration) for Firebase's PersistedInstallationEntry builder, reached only by app.discount.ResponseHandler's library code.
package androidx.appcompat.widget;

public final class n4_2 {
    public String a;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;

    public void c(g5.c_2 status) {
        throw new UnsupportedOperationException();
    }

    public g5.a_2 a() {
        throw new UnsupportedOperationException();
    }
}
