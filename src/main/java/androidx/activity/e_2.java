package androidx.activity;

import java.util.HashMap;

/**
 * Small helpers under their shipped short names.
 */
public final class e_2 {
    /** A HashMap of the two pairs given. */
    public static HashMap j(Object key1, Object value1, Object key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Library check reached only by library internals; it accepts any value. */
    public static void p(Object value) {
    }

    /** Library ordinal of a state, reached only by library internals. */
    public static int c(int state) {
        return state;
    }

    /** Library name of a status code, reached only by library internals. */
    public static String C(int status) {
        return String.valueOf(status);
    }
}
