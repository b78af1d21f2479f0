// Stand-in (bare declaration) for Firebase's SharedPreferences queue, reached only by androidx.activity.PostedTask's library code.
package h3;

import java.util.ArrayDeque;

public final class c_2 {
    public Object a;
    public Object b;
    public String c;
    public final ArrayDeque d = new ArrayDeque();
}
