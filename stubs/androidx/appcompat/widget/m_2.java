// Stand-in (bare declaration) for AppCompat's action menu presenter, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class m_2 {
    public boolean l() {
        throw new UnsupportedOperationException();
    }
}
