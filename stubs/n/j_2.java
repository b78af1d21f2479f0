// Stand-in (bare declaration) for AndroidX SimpleArrayMap, reached only by motion's library code.
package n;

import java.util.HashMap;

public class j_2 extends HashMap {
}
