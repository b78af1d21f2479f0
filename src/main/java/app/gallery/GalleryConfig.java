/*
 * Holds gallery display settings: the image list and image binder, stored by reference as given,
 * plus values the constructor fixes, with status, toolbar and bottom bar all shown.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageViewBinder;

public final class GalleryConfig {
    public final List images;
    public final ImageViewBinder loader;
    public final boolean showStatus;
    public final boolean showToolbar;
    public final boolean showBottomBar;
    public final int backgroundColor;
    public final int[] paddings;

    public GalleryConfig(ArrayList images, ImageViewBinder loader) {
        this.images = images;
        this.loader = loader;
        this.backgroundColor = -16777216;
        // Java zero-fills the four entries; the reference is final but its entries remain
        // writable.
        this.paddings = new int[4];
        this.showToolbar = true;
        this.showBottomBar = true;
        this.showStatus = true;
    }
}
