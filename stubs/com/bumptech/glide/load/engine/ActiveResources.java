// Stand-in (bare declaration) for Glide's ActiveResources and its ResourceWeakReference, reached only by androidx.activity.PostedTask's library code.
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ActiveResources {
    public ReferenceQueue resourceReferenceQueue;

    public void cleanupActiveReference(ResourceWeakReference ref) {
        throw new UnsupportedOperationException();
    }

    public static final class ResourceWeakReference extends WeakReference<Object> {
        public ResourceWeakReference(Object referent) {
            super(referent);
        }
    }
}
