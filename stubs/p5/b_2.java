// Stand-in (bare declaration) for Gson's ReflectionAccessor, reached only by app.discount.ResponseHandler's library code.
package p5;

import java.lang.reflect.AccessibleObject;

public class b_2 {
    public static b_2 a;

    public void a(AccessibleObject object) {
        throw new UnsupportedOperationException();
    }
}
