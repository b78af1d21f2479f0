// Stand-in (bare declaration) for a Gson object constructor chosen by kind, reached only by app.discount.ResponseHandler's library code.
package a2;

import com.google.gson.internal.ObjectConstructor;

public final class b_2 implements ObjectConstructor {
    public b_2(int kind) {
    }

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
