// Stand-in for AndroidX Fragment: the lifecycle methods under the names the app overrides, run in
// order by the FragmentManager, and results of activities it starts routed back to t().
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
    public boolean D;
    FragmentActivity activity;
    int index;

    /** onAttach */
    public void u(Context context) {
        D = true;
    }

    /** onCreate */
    public void v(Bundle savedInstanceState) {
        D = true;
    }

    /** onCreateView */
    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated */
    public void F() {
        D = true;
    }

    /** onActivityResult */
    public void t(int requestCode, int resultCode, Intent data) {
    }

    /** onDestroyView */
    public void B() {
        D = true;
    }

    /** onDetach */
    public void z() {
        D = true;
    }

    /** getActivity */
    public final FragmentActivity g() {
        return activity;
    }

    /** getContext */
    public final Context j() {
        return activity;
    }

    /** getResources */
    public final Resources o() {
        return activity.getResources();
    }

    /** getLayoutInflater */
    public final LayoutInflater k() {
        return activity.getLayoutInflater();
    }

    public final LayoutInflater getLayoutInflater() {
        return k();
    }

    /** getString */
    public final String r(int resId) {
        return activity.getString(resId);
    }

    public final String getString(int resId) {
        return r(resId);
    }

    /** startActivity */
    public final void O(Intent intent) {
        activity.startActivity(intent);
    }

    /** startActivityForResult */
    public final void P(Intent intent, int requestCode) {
        activity.startActivityFromFragment(this, intent, requestCode);
    }

    public final void startActivityForResult(Intent intent, int requestCode) {
        P(intent, requestCode);
    }
}
