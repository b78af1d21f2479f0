// Stand-in (bare declaration) for an AppCompat popup list view, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class d2_2 {
    public Runnable l;

    public void drawableStateChanged() {
        throw new UnsupportedOperationException();
    }
}
