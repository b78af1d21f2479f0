/*
 * Two untyped slots, receiver and owner, change meaning with the method called. For registration
 * they hold a BroadcastReceiver and its DialogDelegate owner. For callback release they hold a
 * SpecialEffectsController.Operation and a CancellationSignal. For loader creation they hold a
 * Context and a model Class. Subclasses supply the filter, receive handling and mode.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.fragment.app.SpecialEffectsController;

import java.io.File;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import media.MediaUriLoader;
import androidx.core.os.CancellationSignal;
import util.Helpers;

public abstract class ReceiverRegistrar implements LoaderFactory {
    public final Object owner;
    public Object receiver;

    public ReceiverRegistrar(DialogDelegate dialogDelegate) {
        this.owner = dialogDelegate;
    }

    public ReceiverRegistrar(Object receiver, Object owner) {
        this.receiver = receiver;
        this.owner = owner;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void handleReceive();

    /**
     * An IllegalArgumentException, which Android raises for an unregistered receiver, is ignored;
     * the slot is cleared either way.
     */
    public final void unregisterReceiver() {
        Object current = this.receiver;
        if (((BroadcastReceiver) current) != null) {
            try {
                ((DialogDelegate) this.owner).context.unregisterReceiver((BroadcastReceiver) current);
            } catch (IllegalArgumentException unused) {
            }
            this.receiver = null;
        }
    }

    public final void releaseCallback() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.receiver;
        CancellationSignal signal = (CancellationSignal) this.owner;
        // b() runs only when this call actually removed the signal and no other signals remain in
        // the set.
        if (operation.e.remove(signal) && operation.e.isEmpty()) {
            operation.b();
        }
    }

    public final boolean isSameMode() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.receiver;
        int current = Helpers.ordinal(operation.c.F);
        int target = operation.a;
        // True when the ordinals match or neither is 2; for example 1 against 3 gives true, 2
        // against 1 gives false.
        return (current == target) || !(current == 2 || target == 2);
    }

    public final void registerReceiver() {
        // Unregistering first prevents a double registration and leaves nothing registered when
        // the new filter is null or has no actions.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        if (createIntentFilter == null || createIntentFilter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new ReceiverProxy(0, this);
        }
        ((DialogDelegate) this.owner).context.registerReceiver((BroadcastReceiver) this.receiver, createIntentFilter);
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Builds a MediaUriLoader for the owner class from registry loaders for File and Uri
        // models, passing the receiver slot as its Context.
        Class cls = (Class) this.owner;
        return new MediaUriLoader((Context) this.receiver, registry.build(File.class, cls), registry.build(Uri.class, cls), cls);
    }

    public abstract int getMode();
}
