/*
 * Drives the home screen's slide-in menu views from animation callbacks, with kind choosing which
 * of two behaviours this listener has. Kind 0 makes the overlay fully opaque at start and, at end,
 * hides the scroll container and right arrow and makes only the left arrow clickable. Any other
 * kind dims the overlay and shows the container and right arrow before the animation runs, then
 * clears the menu layout's animation when it ends.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import om.digitalorbits.qeyafah.home.HomeActivity;

public final class HomeAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeAnimationListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                // Drawable alpha runs from 0 to 255, so 255 is fully opaque.
                this.activity.transparentLayer.getBackground().setAlpha(255);
                return;
            default:
                // 150 of 255 is about 59% opacity, leaving the screen behind partly visible while
                // the menu is open.
                this.activity.transparentLayer.getBackground().setAlpha(150);
                this.activity.scrollContainer.setVisibility(View.VISIBLE);
                this.activity.leftMenuArrow.setClickable(false);
                this.activity.rightMenuArrow.setClickable(true);
                this.activity.rightMenuArrow.setVisibility(View.VISIBLE);
                // cancel then reset returns menuOpenAnim to its start so it can be run again; the
                // end callback does the same for menuCloseAnim.
                this.activity.menuOpenAnim.cancel();
                this.activity.menuOpenAnim.reset();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                this.activity.leftMenuArrow.setClickable(true);
                this.activity.rightMenuArrow.setClickable(false);
                this.activity.rightMenuArrow.setVisibility(View.GONE);
                this.activity.scrollContainer.setVisibility(View.INVISIBLE);
                return;
            default:
                this.activity.menuLayout.clearAnimation();
                this.activity.menuCloseAnim.cancel();
                this.activity.menuCloseAnim.reset();
                return;
        }
    }
}
