// Stand-in (bare declaration) for AppCompat's ActionMenuView, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class ActionMenuView {
    public ActionMenuPresenter presenter;
}
