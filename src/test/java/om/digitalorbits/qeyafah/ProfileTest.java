/*
 * Checks the profile screen and profile editing end to end against the ApiServer. The first test
 * logs in as USER2, waits for the cart badge on the main and store screens, and checks that each
 * profile row starts its own screen. It then checks that log out asks first: no keeps the login,
 * while yes finishes the profile and clears the login state and token. After main resumes, both
 * badges are gone and profile leads to login. The second test walks the edit form's checks in
 * order (name, email presence, email format) and then a save that stores the new values in
 * PreferenceStore.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;

import om.digitalorbits.qeyafah.cart.CartActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.profile.EditProfileActivity;
import om.digitalorbits.qeyafah.profile.MyOrdersActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;
import prefs.PreferenceStore;

/** The profile screen, log out (both cart badges gone), and the profile edit. */
public class ProfileTest extends AppRun {

    /**
     * Takes the next started intent off Robolectric's queue and returns its class name; because
     * each call consumes it, the row checks below never see an older intent.
     */
    static String startedFrom(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileShowsNameOpensRowsAndLogsOut() throws Exception {
        loginAs(USER2);
        MainActivity main = startApp();
        // Both badges must be visible before logging out, so their GONE state later shows a real
        // change.
        waitFor("the cart badge", () -> main.cartCountText.getVisibility() == View.VISIBLE);
        tap(main, R.id.saleImg);
        StoreActivity store = next(main, StoreActivity.class);
        waitFor("the store's cart badge", () -> store.cartCountText.getVisibility() == View.VISIBLE);
        tap(main, R.id.profileBtn);
        ProfileActivity profile = next(main, ProfileActivity.class);
        assertEquals("خالد البلوشي", profile.userNameTV.getText().toString());

        tap(profile, R.id.cartLay);
        assertEquals(CartActivity.class.getName(), startedFrom(profile));
        tap(profile, R.id.ordersLay);
        assertEquals(MyOrdersActivity.class.getName(), startedFrom(profile));
        tap(profile, R.id.editProfileLay);
        assertEquals(EditProfileActivity.class.getName(), startedFrom(profile));

        tap(profile, R.id.logoutLay);
        Dialog question = shownDialog();
        assertEquals("هل تود تسجيل الخروج؟", text(question.getWindow().getDecorView(), R.id.messageTV));
        question.findViewById(R.id.noBtn).performClick();
        assertFalse(question.isShowing());
        // Choosing no closes the question and leaves the user logged in.
        assertEquals(true, PreferenceStore.isLoggedIn(false));

        tap(profile, R.id.logoutLay);
        Dialog again = shownDialog();
        again.findViewById(R.id.yesBtn).performClick();
        assertFalse(again.isShowing());
        assertTrue(profile.isFinishing());
        assertEquals(false, PreferenceStore.isLoggedIn(false));
        // Logging out empties the stored token rather than leaving the old one.
        assertEquals("", PreferenceStore.getValue("token"));

        // Main is resumed so it can refresh its badge; the store opened next is new and must show
        // no badge either.
        resume(main);
        assertEquals(View.GONE, main.cartCountText.getVisibility());
        tap(main, R.id.saleImg);
        assertEquals(View.GONE, next(main, StoreActivity.class).cartCountText.getVisibility());
        tap(main, R.id.profileBtn);
        next(main, LoginActivity.class);
    }

    @Test
    public void editProfileChecksFieldsInOrderAndSaves() throws Exception {
        loginAs(USER1);
        MainActivity main = startApp();
        tap(main, R.id.profileBtn);
        ProfileActivity profile = next(main, ProfileActivity.class);
        tap(profile, R.id.editProfileLay);
        EditProfileActivity edit = next(profile, EditProfileActivity.class);
        assertEquals("سالم الهاشمي", edit.userNameET.getText().toString());
        assertEquals("salem@example.com", edit.emailET.getText().toString());
        assertEquals(USER1, edit.phoneET.getText().toString());

        // With both fields empty, only the name gets an error: checks stop at the first failing
        // field.
        edit.userNameET.setText("");
        edit.emailET.setText("");
        tap(edit, R.id.editProfileBtn);
        assertEquals("أدخل اسم المستخدم", edit.userNameET.getError().toString());
        assertNull(edit.emailET.getError());

        edit.userNameET.setText("سالم الحارثي");
        tap(edit, R.id.editProfileBtn);
        assertEquals("أدخل البريد الإلكتروني", edit.emailET.getError().toString());

        // A value without @ fails the format check, and no request starts, so the progress bar
        // stays gone.
        edit.emailET.setText("salem.example.com");
        tap(edit, R.id.editProfileBtn);
        assertEquals("الرجاء ادخال بريد إلكتروني صحيح", edit.emailET.getError().toString());
        assertEquals(View.GONE, edit.progressBar.getVisibility());

        edit.emailET.setText("salem@new.example.com");
        // Clicked directly, so the busy state (progress shown, button not clickable) is asserted
        // before the save's message is read.
        edit.editProfileBtn.performClick();
        assertEquals(View.VISIBLE, edit.progressBar.getVisibility());
        assertFalse(edit.editProfileBtn.isClickable());
        assertEquals("تم حفظ البيانات", messageShown());
        assertEquals(View.GONE, edit.progressBar.getVisibility());
        assertTrue(edit.editProfileBtn.isClickable());
        assertEquals("سالم الحارثي", PreferenceStore.getValue("name"));
        assertEquals("salem@new.example.com", PreferenceStore.getValue("email"));
        assertEquals(USER1, PreferenceStore.getValue("mobile1"));

        // The profile reloads the new name when it resumes.
        resume(profile);
        assertEquals("سالم الحارثي", profile.userNameTV.getText().toString());
    }
}
