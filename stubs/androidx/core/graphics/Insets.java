// Stand-in (bare declaration) for AndroidX Insets, reached only by app.discount.ResponseHandler's library code.
package androidx.core.graphics;

public final class Insets {
    public int bottom;
}
