// Stand-in (bare declaration) for Firebase's intent timeout task, reached only by androidx.activity.PostedTask's library code.
package c5;

import android.content.Intent;

public final class p_2 {
    public Intent a;
    public final Completion b = new Completion();

    /** its task completion source */
    public static final class Completion {
        public void c(Object result) {
            throw new UnsupportedOperationException();
        }
    }
}
