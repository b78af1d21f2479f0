// Stand-in (bare declaration) for a Firebase messaging intent handler, reached only by app.discount.ResponseHandler's library code.
package j5;

import android.content.Intent;

public class d_2 {
    public void a(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
