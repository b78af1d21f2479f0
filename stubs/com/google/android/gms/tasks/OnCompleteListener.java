// Stand-in (bare declaration) for Play services' OnCompleteListener, reached only by app.discount.ResponseHandler's library code.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
