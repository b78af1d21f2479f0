// Stand-in (bare declaration) for AndroidX CancellationSignal, reached only by app.ui.ReceiverRegistrar's library code.
package androidx.core.os;

public class CancellationSignal {
}
