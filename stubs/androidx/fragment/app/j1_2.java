// Stand-in (bare declaration) for AndroidX SpecialEffectsController.Operation, reached only by app.ui.ReceiverRegistrar's library code.
package androidx.fragment.app;

import java.util.HashSet;

public class j1_2 {
    public int a;
    public Target c;
    public final HashSet e = new HashSet();

    public void b() {
        throw new UnsupportedOperationException();
    }

    /** the fragment it acts on */
    public static final class Target {
        public int F;
    }
}
