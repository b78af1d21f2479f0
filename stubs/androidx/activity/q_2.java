// Stand-in (bare declaration) for an AndroidX activity helper, reached only by androidx.activity.LibraryTask's library code.
package androidx.activity;

public class q_2 {
    public void b() {
        throw new UnsupportedOperationException();
    }
}
