/*
 * A dialog content frame that lets the DialogDelegate handle key events first and closes the
 * delegate's panel 0 when a press starts outside its bounds. It loads background resources through
 * DrawableResolver.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import drawable.DrawableResolver;
import theme.ThemedContext;

public final class DialogContentFrame extends ContentFrameLayout {
    public final DialogDelegate dialog;

    public DialogContentFrame(DialogDelegate dialogDelegate, ThemedContext themedContext) {
        super(themedContext, null);
        this.dialog = dialogDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The frame's own dispatch runs only when the delegate returns false.
        return this.dialog.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A 5-pixel margin counts as inside: with width 100, a press at x = 104 passes
            // through, while x = 106 closes the panel and consumes the gesture.
            if (!(x >= -5 && y >= -5 && x <= getWidth() + 5 && y <= getHeight() + 5)) {
                DialogDelegate dialogDelegate = this.dialog;
                dialogDelegate.closePanel(dialogDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resid) {
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), resid));
    }
}
