// Stand-in (bare declaration) for a Gson object constructor chosen by kind, reached only by app.discount.ResponseHandler's library code.
package n5;

import com.google.gson.internal.ObjectConstructor;

public final class e_2 implements ObjectConstructor {
    public e_2(int kind) {
    }

    @Override
    public Object construct() {
        throw new UnsupportedOperationException();
    }
}
