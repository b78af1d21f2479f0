// Stand-in (bare declaration) for Gson's unsafe-allocator object constructor, reached only by app.discount.ResponseHandler's library code.
package c5;

import java.lang.reflect.Type;

public final class k_2 implements n5.o {
    public k_2(Object owner, Class rawType, Type type) {
    }

    @Override
    public Object g() {
        throw new UnsupportedOperationException();
    }
}
