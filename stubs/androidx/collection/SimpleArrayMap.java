// Stand-in (bare declaration) for AndroidX SimpleArrayMap, reached only by Material MotionSpec's library code.
package androidx.collection;

import java.util.HashMap;

public class SimpleArrayMap extends HashMap {
}
