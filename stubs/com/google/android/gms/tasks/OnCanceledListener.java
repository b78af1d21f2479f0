// Stand-in (bare declaration) for Play services' OnCanceledListener, reached only by androidx.activity.PostedTask's library code.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
