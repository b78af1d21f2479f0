// Stand-in for Glide: with(context) gives a request manager that loads a URL or drawable into an
// ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
