// Stand-in (bare declaration) for Gson's type helpers, reached only by app.discount.ResponseHandler's library code.
package v6;

import java.lang.reflect.Type;

public final class k_2 {
    public static Type h(Type type) {
        throw new UnsupportedOperationException();
    }

    public static Class y(Type type) {
        throw new UnsupportedOperationException();
    }
}
