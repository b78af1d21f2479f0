// Stand-in for AndroidX LinearLayoutManager: one column of rows.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation = VERTICAL;

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
