// Stand-in for Glide's Lifecycle: the stand-in loader has no lifecycle to follow.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);
}
