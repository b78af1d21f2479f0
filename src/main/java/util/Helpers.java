package util;

import java.util.HashMap;

/**
 * Small helpers: a map of two pairs for request headers and bodies, and the library helpers that
 * library internals call.
 */
public final class Helpers {
    /** A HashMap of the two pairs given. */
    public static HashMap hashMapOf(Object key1, Object value1, Object key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Library check reached only by library internals; it accepts any value. */
    public static void check(Object value) {
    }

    /** Library ordinal of a state, reached only by library internals. */
    public static int ordinal(int state) {
        return state;
    }

    /** Library name of a status code, reached only by library internals. */
    public static String statusName(int status) {
        return String.valueOf(status);
    }
}
