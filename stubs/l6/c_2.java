// Stand-in (bare declaration) for Kotlin's FunctionReference, reached only by imageviewer.pager's library code.
package l6;

public abstract class c_2 {
    public final Object b;

    public c_2(int arity, Object receiver) {
        this.b = receiver;
    }

    public abstract String a();

    public abstract b_2 d();

    public abstract String e();
}
