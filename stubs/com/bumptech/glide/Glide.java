// Stand-in for Glide: with(context) gives a request manager that loads a URL or drawable into an
// ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide extends b_2 {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager f(Context context) {
        return with(context);
    }
}
