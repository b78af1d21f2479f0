package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final m.a_2 factoryProvider;
    public final x2.d_2 config;

    public BackendRegistry(Context context, x2.d_2 transportBackend) {
        m.a_2 backendFactoryProvider = new m.a_2(context);
        this.backendCache = new HashMap();
        this.factoryProvider = backendFactoryProvider;
        this.config = transportBackend;
    }

    /**
     * This is synchronized, so concurrent calls for one name create at most one instance. Each
     * result is cached for the life of the registry.
     */
    public final synchronized BackendInstance getBackend(String str) {
        BackendInstance backendInstance;
        if (this.backendCache.containsKey(str)) {
            return (BackendInstance) this.backendCache.get(str);
        }
        CctBackendFactory cctBackendFactory = this.factoryProvider.q(str);
        // If no factory exists for the name, this returns null and caches nothing, so the next
        // call looks the name up again.
        if (cctBackendFactory == null) {
            return null;
        }
        x2.d_2 transportBackend = this.config;
        // The creation context joins the three stored config values with the requested name.
        x2.b_2 creationContext = new x2.b_2(transportBackend.a, transportBackend.b, transportBackend.c, str);
        backendInstance = cctBackendFactory.create(creationContext);
        this.backendCache.put(str, backendInstance);
        return backendInstance;
    }
}
