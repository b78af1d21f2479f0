// Stand-in for AndroidX GridLayoutManager: rows of spanCount cells.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
