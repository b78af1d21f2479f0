// Stand-in (bare declaration) for AndroidX ViewDragHelper, reached only by app.swipe's library code.
package dragging;

public class DragHelper {
    public boolean settleCapturedViewAt(int left, int top) {
        throw new UnsupportedOperationException();
    }

    public boolean continueSettling() {
        throw new UnsupportedOperationException();
    }
}
