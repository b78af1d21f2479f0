// Stand-in for Glide's entry point (Glide.get): hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static final Glide INSTANCE = new Glide();

    /** get */
    public static b_2 c(Context context) {
        return INSTANCE;
    }

    /** getRequestManagerRetriever().get */
    public RequestManager b(Context context) {
        return new RequestManager(context);
    }
}
