/*
 * Single-method contract for drawing an arbitrary value into an ImageView.
 */
package app.image;

import android.widget.ImageView;

public interface ImageViewBinder {
	void bindImage(ImageView imageView, Object value);
}
