/*
 * Lazily creates and caches one TransportBackend per backend name. Each backend is built from the
 * factory that BackendFactoryProvider returns and a CreationContext assembled from
 * CreationContextFactory's context and clocks plus the name.
 */
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class MetadataBackendRegistry {
    public final HashMap backendCache;
    public final BackendFactoryProvider factoryProvider;
    public final CreationContextFactory creationContextFactory;

    public MetadataBackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        BackendFactoryProvider backendFactoryProvider = new BackendFactoryProvider(context);
        this.backendCache = new HashMap();
        this.factoryProvider = backendFactoryProvider;
        this.creationContextFactory = creationContextFactory;
    }

    /**
     * synchronized stops two threads from creating the same backend twice. A name with no factory
     * returns null and is not cached, so later calls look it up again. Whatever create returns is
     * cached, null included.
     */
    public final synchronized TransportBackend getBackend(String str) {
        TransportBackend backendInstance;
        if (this.backendCache.containsKey(str)) {
            return (TransportBackend) this.backendCache.get(str);
        }
        CctBackendFactory cctBackendFactory = this.factoryProvider.get(str);
        if (cctBackendFactory == null) {
            return null;
        }
        CreationContext creationContext = new CreationContext(this.creationContextFactory.applicationContext, this.creationContextFactory.wallClock, this.creationContextFactory.monotonicClock, str);
        backendInstance = cctBackendFactory.create(creationContext);
        this.backendCache.put(str, backendInstance);
        return backendInstance;
    }
}
