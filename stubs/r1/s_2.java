// Stand-in for the image viewer library's viewer: a dialog (b) that shows every image of the
// config side by side, each loaded through the config's loader; back closes it.
package r1;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.gallery.GalleryConfig;
import app.ui.AppAlertDialog;

public final class s_2 {
    /** whether show() is allowed to animate */
    public boolean a;
    /** the dialog */
    public final Object b;
    public final LinearLayout pages;

    public s_2(Context context, GalleryConfig config) {
        pages = new LinearLayout(context);
        pages.setBackgroundColor(config.backgroundColor);
        for (Object image : config.images) {
            ImageView page = new ImageView(context);
            config.loader.bindImage(page, image);
            pages.addView(page, new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(pages);
        AppAlertDialog dialog = new AppAlertDialog(context, 0);
        dialog.setView(scroller);
        this.b = dialog;
    }
}
