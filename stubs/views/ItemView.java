// Stand-in (bare declaration) for the image viewer's item view, reached only by imageviewer.pager's library code.
package views;

import android.content.Context;
import android.view.View;

public abstract class ItemView extends View {
    public ItemView(Context context) {
        super(context);
    }
}
