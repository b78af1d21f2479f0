// Stand-in for AndroidX Fragment: the lifecycle methods the app overrides, run in order by the
// FragmentManager, and results of activities it starts routed back to onActivityResult().
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** the arguments */
    public Bundle g;
    /** set by each lifecycle method, as the library checks that super was called */
    public boolean mCalled;
    FragmentActivity activity;
    int index;

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        return activity.getLayoutInflater();
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public final void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityFromFragment(this, intent, requestCode);
    }
}
