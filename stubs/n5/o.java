// Stand-in (bare declaration) for Gson's ObjectConstructor, reached only by app.discount.ResponseHandler's library code.
package n5;

public interface o {
    Object g();
}
