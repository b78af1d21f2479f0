// Stand-in (bare declaration) for AndroidX ActivityRecreator's reflection handles, reached only by androidx.activity.LibraryTask's library code.
package w;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class g_2 {
    public static Class<?> a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static Handler g;
}
