// Stand-in for FirebaseApp under its short name: push messaging is an outside service, not rebuilt.
package t4;

import android.content.Context;

public final class f_2 {
    private static f_2 instance;
    /** the application context */
    public final Context a;

    private f_2(Context context) {
        this.a = context;
    }

    /** initializeApp */
    public static f_2 e(Context context) {
        instance = new f_2(context.getApplicationContext());
        return instance;
    }

    /** getInstance */
    public static f_2 b() {
        return instance;
    }

    /** checkNotDeleted */
    public void a() {
    }

    /** getPersistenceKey */
    public String c() {
        return "[DEFAULT]";
    }
}
