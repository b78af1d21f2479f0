// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class RequestManager extends j_2 {
    RequestManager(Context context) {
        super(context);
    }

    public RequestBuilder load(String url) {
        return n(url);
    }

    public RequestBuilder load(Drawable drawable) {
        return m(drawable);
    }
}
