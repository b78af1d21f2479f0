// Stand-in (bare declaration) for AppCompat's ActionMenuPresenter, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean showOverflowMenu() {
        throw new UnsupportedOperationException();
    }
}
