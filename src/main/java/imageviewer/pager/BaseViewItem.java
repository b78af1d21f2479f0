/*
 * Base for a pager item that wraps an ItemView, with a position starting at 0 and a selected flag
 * starting false.
 */
package imageviewer.pager;

import android.view.View;

import views.ItemView;

public abstract class BaseViewItem {
    public static final String TAG = BaseViewItem.class.getSimpleName();
    public int position = 0;
    public boolean selected;
    public final View view;

    public BaseViewItem(ItemView itemView) {
        this.view = itemView;
    }
}
