// Stand-in for Glide's RequestManager: load(url) and load(drawable) start a load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;

public final class RequestManager implements LifecycleListener {
    public final Context context;
    public RequestOptions requestOptions;
    /** the lifecycle it listens to */
    public final Lifecycle lifecycle = listener -> {
    };

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    /**
     * Unlike Glide, the builder gets only the model, so stored default options are never applied.
     */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder load(Drawable drawable) {
        return new RequestBuilder(drawable);
    }
}
