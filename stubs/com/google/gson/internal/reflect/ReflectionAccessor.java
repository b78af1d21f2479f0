// Stand-in (bare declaration) for Gson's ReflectionAccessor (gone from recent Gson), reached only by app.discount.ResponseHandler's library code.
package com.google.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

public class ReflectionAccessor {
    private static ReflectionAccessor instance;

    public static ReflectionAccessor getInstance() {
        return instance;
    }

    public void makeAccessible(AccessibleObject object) {
        throw new UnsupportedOperationException();
    }
}
