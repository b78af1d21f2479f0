// Stand-in for the image viewer library's ImageViewerDialog: a dialog that shows every image of
// the config side by side, each loaded through the config's loader; back closes it.
package com.stfalcon.imageviewer.viewer.dialog;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.gallery.GalleryConfig;
import app.ui.AppAlertDialog;

public final class ImageViewerDialog {
    /** whether show() is allowed to animate */
    public boolean animateOpen;
    public final AppAlertDialog dialog;
    public final LinearLayout pages;

    public ImageViewerDialog(Context context, GalleryConfig config) {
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
        this.dialog = dialog;
    }
}
