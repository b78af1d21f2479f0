// Stand-in (bare declaration) for the transport runtime's Logging helper, reached only by androidx.activity.PostedTask's library code.
package com.google.android.datatransport.runtime.logging;

public final class Logging {
    public static String getTag(String tag) {
        throw new UnsupportedOperationException();
    }
}
