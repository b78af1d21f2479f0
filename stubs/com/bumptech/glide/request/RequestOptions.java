// Stand-in for Glide's RequestOptions: records the options asked for; the stand-in loader does
// not apply them.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean centerCrop, centerInside, fitCenter;
    public Object priority;

    /** centerCrop */
    public RequestOptions f() {
        centerCrop = true;
        return this;
    }

    /** centerInside */
    public RequestOptions k() {
        centerInside = true;
        return this;
    }

    /** fitCenter */
    public RequestOptions e() {
        fitCenter = true;
        return this;
    }

    public RequestOptions priority(Object priority) {
        this.priority = priority;
        return this;
    }
}
