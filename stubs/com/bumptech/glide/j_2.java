// Stand-in for Glide's RequestManager under its short name: n(url) and m(drawable) start a load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class j_2 {
    public final Context context;
    public Object options;
    /** the lifecycle it listens to */
    public final Lifecycle c = new Lifecycle();

    public static final class Lifecycle {
        /** addListener */
        public void d(j_2 listener) {
        }
    }

    j_2(Context context) {
        this.context = context;
    }

    /** setRequestOptions */
    public void q(Object options) {
        this.options = options;
    }

    /** load(String) */
    public RequestBuilder n(String url) {
        return new RequestBuilder(url);
    }

    /** load(Drawable) */
    public RequestBuilder m(Drawable drawable) {
        return new RequestBuilder(drawable);
    }
}
