// Stand-in (bare declaration) for Play services' holder of an OnCanceledListener (unnamed in its AAR), reached only by androidx.activity.PostedTask's library code.
package v3;

import com.google.android.gms.tasks.OnCanceledListener;

public class l_2 {
    public final Object lock = new Object();
    public OnCanceledListener listener;
}
