/*
 * Holds three untyped slots whose meaning depends on the constructor used. proceed reads them as
 * key, encoder and pending resource, and writes a new chain into the dispatcher's store.
 */
package app.callback;

import app.cache.CacheKey;
import app.cache.CacheOptions;
import app.cache.Encoder;
import app.cache.ResourceEncoder;
import app.decode.Decoder;
import app.dispatch.CallDispatcher;

public final class CallChain {
    public Object origin;
    public Object next;
    public Object resource;

    public CallChain(Encoder encoder, Object data, CacheOptions options) {
        this.origin = encoder;
        this.next = data;
        this.resource = options;
    }

    public CallChain(CallSource source, Decoder decoder, CallTarget callTarget) {
        this.resource = source;
        this.next = decoder;
        this.origin = callTarget;
    }

    // Stores a new entry under the key and always releases the pending resource afterwards.
    public void proceed(CallDispatcher dispatcher, CacheOptions options) {
        try {
            // The stored chain is built with the first constructor, so the encoder becomes its
            // origin, the pending resource its next and the options its resource.
            dispatcher.getStore().put((CacheKey) this.origin, new CallChain((ResourceEncoder) this.next, (PendingResource) this.resource, options));
        } finally {
            ((PendingResource) this.resource).release();
        }

    }
}
