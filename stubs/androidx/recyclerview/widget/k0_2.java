// Stand-in (bare declaration) for an inset padding holder, reached only by app.discount.ResponseHandler's library code.
package androidx.recyclerview.widget;

public class k0_2 {
    public int a;
}
