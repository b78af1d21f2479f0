// Stand-in (bare declaration) for Gson's unsafe-allocator object constructor, reached only by app.discount.ResponseHandler's library code.
package c5;

import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Type;

public final class k_2 implements ObjectConstructor {
    public k_2(Object owner, Class rawType, Type type) {
    }

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
