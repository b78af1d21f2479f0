// Stand-in (bare declaration) for a call dispatcher and its store, reached only by app.callback.CallChain's library code.
package app.dispatch;

import app.cache.CacheKey;
import app.callback.CallChain;

public interface CallDispatcher {
    Store getStore();

    /** its store */
    interface Store {
        void put(CacheKey key, CallChain writer);
    }
}
