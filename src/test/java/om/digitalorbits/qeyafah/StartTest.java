/*
 * Checks the main screen for a logged-out and a logged-in user. Logged out, there is no cart
 * badge, and profile and cart both lead to login. Sale and rent open their screens, with rent
 * starting on category 2, and back asks before exiting: no keeps main, yes finishes it. Logged in
 * as USER2, the badge shows one cart item and profile opens the profile screen.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;

import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;

/** Splash, main screen, its buttons, the cart badge and the exit question. */
public class StartTest extends AppRun {

    @Test
    public void startShowsMainScreenWhoseButtonsOpenTheirScreens() {
        MainActivity main = startApp();
        assertEquals(View.GONE, main.cartCountText.getVisibility());

        tap(main, R.id.profileBtn);
        next(main, LoginActivity.class);
        tap(main, R.id.shoppingcartBtn);
        next(main, LoginActivity.class);
        tap(main, R.id.saleImg);
        next(main, StoreActivity.class);
        tap(main, R.id.rentImg);
        // The static category is checked right after the rent tap, before the started HomeActivity
        // is taken.
        assertEquals(2, HomeActivity.initialCategory);
        next(main, HomeActivity.class);

        // Back does not finish main at once; it first shows the exit question.
        main.onBackPressed();
        Dialog question = shownDialog();
        assertEquals("الخروج من التطبيق؟", text(question.getWindow().getDecorView(), R.id.messageTV));
        question.findViewById(R.id.noBtn).performClick();
        assertFalse(question.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        shownDialog().findViewById(R.id.yesBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInUserSeesCartCountAndProfile() throws Exception {
        loginAs(USER2);
        MainActivity main = startApp();
        waitFor("the cart badge", () -> main.cartCountText.getVisibility() == View.VISIBLE);
        assertEquals("1", main.cartCountText.getText().toString());
        tap(main, R.id.profileBtn);
        next(main, ProfileActivity.class);
    }
}
