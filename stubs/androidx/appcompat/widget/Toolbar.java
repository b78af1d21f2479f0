// Stand-in (bare declaration) for AppCompat's Toolbar, reached only by androidx.activity.PostedTask's library code.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView menuView;
}
