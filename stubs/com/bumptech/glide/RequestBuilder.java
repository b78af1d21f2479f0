// Stand-in for Glide's RequestBuilder.
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestBuilder extends i_2 {
    RequestBuilder(Object model) {
        super(model);
    }

    public void into(ImageView view) {
        x(view);
    }
}
