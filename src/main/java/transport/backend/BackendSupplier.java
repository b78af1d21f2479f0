/*
 * Supplier that builds a new object on every get call. The index given at construction chooses the
 * type, and the three providers are read afresh each time.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

import inject.ValueProvider;

import store.NamedBackend;

import supply.Supplier;

public final class BackendSupplier implements Supplier {
    public final int index;
    public final Provider contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * The two ValueProviders are stored as firstProvider and secondProvider in argument order, and
     * that order decides which value lands in which constructor slot below.
     */
    public BackendSupplier(Provider provider, ValueProvider valueProvider, ValueProvider valueProvider2, int i) {
        this.index = i;
        this.contextProvider = provider;
        this.firstProvider = valueProvider;
        this.secondProvider = valueProvider2;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider valueProvider = this.secondProvider;
        Provider valueProvider2 = this.firstProvider;
        Provider provider = this.contextProvider;
        // Index 0 builds CreationContextFactory from a Context and two Clock values. Any other index builds
        // NamedBackend from a Context, a String and an Integer, so the providers must match the
        // index.
        switch (i) {
            case 0:
                Context context = (Context) provider.get();
                Clock clock = (Clock) valueProvider2.get();
                Clock clock2 = (Clock) valueProvider.get();
                // firstProvider supplies the first clock and secondProvider the second, and they
                // are passed in that order.
                return new CreationContextFactory(context, clock, clock2);
            default:
                Context context2 = (Context) provider.get();
                String str = (String) valueProvider2.get();
                int intValue = ((Integer) valueProvider.get()).intValue();
                // NamedBackend takes the Integer first, then the Context, then the String, which
                // differs from the providers' order. A null Integer throws NullPointerException on
                // unboxing.
                return new NamedBackend(intValue, context2, str);
        }
    }
}
