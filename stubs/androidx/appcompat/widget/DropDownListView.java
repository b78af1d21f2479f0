// Stand-in (bare declaration) for AppCompat's DropDownListView (a popup list view), reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class DropDownListView {
    public Runnable resolveHoverRunnable;

    public void drawableStateChanged() {
        throw new UnsupportedOperationException();
    }
}
