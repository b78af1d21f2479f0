// Stand-in (bare declaration) for AndroidX SpecialEffectsController, whose Operation is reached only by app.ui.ReceiverRegistrar's library code.
package androidx.fragment.app;

import java.util.HashSet;

public class SpecialEffectsController {

    public static class Operation {
        /** the final state */
        public int a;
        /** the fragment */
        public Target c;
        /** the special effects' cancel signals */
        public final HashSet e = new HashSet();

        /** complete */
        public void b() {
            throw new UnsupportedOperationException();
        }

        /** the fragment it acts on */
        public static final class Target {
            public int F;
        }
    }
}
