// Stand-in for Play services' OnSuccessListener: no stand-in task succeeds, so it is never called.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
