// Stand-in (bare declaration) for a Gson object constructor chosen by kind, reached only by app.discount.ResponseHandler's library code.
package a2;

public final class b_2 implements n5.o {
    public b_2(int kind) {
    }

    @Override
    public Object g() {
        throw new UnsupportedOperationException();
    }
}
