// Stand-in (bare declaration) for Material's ViewUtils.RelativePadding (a view's padding taken before insets apply), reached only by app.discount.ResponseHandler's library code.
package com.google.android.material.internal;

public final class ViewUtils {
    public static class RelativePadding {
        public int start;
    }
}
