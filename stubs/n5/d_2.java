// Stand-in (bare declaration) for a Gson object constructor chosen by kind, reached only by app.discount.ResponseHandler's library code.
package n5;

public final class d_2 implements o {
    public d_2(int kind) {
    }

    @Override
    public Object g() {
        throw new UnsupportedOperationException();
    }
}
