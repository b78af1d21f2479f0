// Stand-in for Material's BottomSheetBehavior: keeps the state and inset it is given.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** the bottom inset */
    public int j;
    public int state;

    /** setState */
    public void C(int state) {
        this.state = state;
    }

    /** updatePeekHeight */
    public void L() {
    }
}
