// Stand-in for AndroidX DefaultItemAnimator (animations are not played).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
