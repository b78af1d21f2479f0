package transport.backend;

import android.content.Context;

import inject.ValueProvider;

import store.NamedBackend;

import supply.Supplier;

/**
 * One class builds two kinds of object. The index chooses which one, and the two value providers
 * are read as different types in each case.
 */
public final class BackendSupplier implements Supplier {
    public final int index;
    public final d6.a_2 contextProvider;
    public final d6.a_2 firstProvider;
    public final d6.a_2 secondProvider;

    public BackendSupplier(d6.a_2 provider, ValueProvider valueProvider, ValueProvider valueProvider2, int i) {
        this.index = i;
        this.contextProvider = provider;
        this.firstProvider = valueProvider;
        this.secondProvider = valueProvider2;
    }

    @Override
    public final Object get() {
        int i = this.index;
        d6.a_2 valueProvider = this.secondProvider;
        d6.a_2 valueProvider2 = this.firstProvider;
        d6.a_2 provider = this.contextProvider;
        // Index 0 builds x2.d_2 from a Context and two d3.a_2 values. Any other index builds
        // NamedBackend from a Context, a String and an Integer, so the providers must match the
        // index.
        switch (i) {
            case 0:
                Context context = (Context) provider.get();
                d3.a_2 clock = (d3.a_2) valueProvider2.get();
                d3.a_2 clock2 = (d3.a_2) valueProvider.get();
                return new x2.d_2(context, clock, clock2);
            default:
                Context context2 = (Context) provider.get();
                String str = (String) valueProvider2.get();
                int intValue = ((Integer) valueProvider.get()).intValue();
                return new NamedBackend(intValue, context2, str);
        }
    }
}
