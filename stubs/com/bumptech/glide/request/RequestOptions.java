// Stand-in for Glide's RequestOptions: records the options asked for; the stand-in loader does
// not apply them.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public boolean centerCrop, centerInside, fitCenter;
    public Priority priority;
    public DiskCacheStrategy diskCacheStrategy;

    /**
     * Flags accumulate here, whereas in Glide a later crop or fit call replaces the earlier one.
     */
    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions centerInside() {
        centerInside = true;
        return this;
    }

    public RequestOptions fitCenter() {
        fitCenter = true;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }
}
