// Stand-in for the success listener QeyafahApp hands the token task (never called).
package om.digitalorbits.qeyafah.app;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenSuccessListener implements OnSuccessListener {
    @Override
    public void onSuccess(Object result) {
    }
}
