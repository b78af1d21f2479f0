/*
 * Runs the login and sign-up flows from the profile button through the code screen. The tests read
 * the code the server last sent to a phone through ApiServer.lastCode, and resend it once the
 * 60-second timer has been run down on the main looper. Results then pass back through each
 * screen, and resuming the main screen shows the logged-in user's cart count and profile name.
 */
package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.login.LoginActivity;
import om.digitalorbits.qeyafah.login.RegisterActivity;
import om.digitalorbits.qeyafah.login.ValidateOtpActivity;
import om.digitalorbits.qeyafah.profile.ProfileActivity;
import prefs.PreferenceStore;

/** Log in or register from the main screen with the code the stand-in sent. */
public class LoginTest extends AppRun {

    @Test
    public void registeredPhoneLogsInWithTheSentCode() {
        MainActivity main = startApp();
        tap(main, R.id.profileBtn);
        LoginActivity login = next(main, LoginActivity.class);
        tap(login, R.id.loginPBtn);
        assertEquals("ادخل رقم الهاتف", login.userNameET.getError().toString());
        assertNull(ApiServer.lastCode(USER2));

        login.userNameET.setText(USER2);
        tap(login, R.id.loginPBtn);
        ValidateOtpActivity otp = nextForResult(login, ValidateOtpActivity.class);
        assertEquals(USER2, otp.phoneNumberTV.getText().toString());
        String code = ApiServer.lastCode(USER2);
        // A wrong code is rejected with the invalid-code message.
        otp.otpET.setText(wrong(code));
        assertEquals(otp.getString(R.string.inValidOtp), messageShown());
        // Running the looper 60 seconds ahead ends the countdown so the resend button can be
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        otp.counterButton.performClick();
        // Waits for a different code and for the progress dialog to close, so the new code is
        // typed only after the resend finishes.
        waitFor("a new code", () -> !code.equals(ApiServer.lastCode(USER2)) && !ShadowDialog.getLatestDialog().isShowing());
        otp.otpET.setText(ApiServer.lastCode(USER2));
        Dialog done = dialogWith(R.id.confirmOrder);
        assertEquals("تم تسجيل الدخول بنجاح", text(done.getWindow().getDecorView(), R.id.messageTV));
        // A successful login stores the token with a "Bearer " prefix.
        assertTrue(PreferenceStore.getValue("token").toString().startsWith("Bearer "));

        done.findViewById(R.id.confirmOrder).performClick();
        assertEquals(200, shadowOf(otp).getResultCode());
        returnResult(login, otp);
        assertTrue(login.isFinishing());
        // Resuming the main screen makes it refetch and show the cart count, which is 1 for this
        // user.
        resume(main);
        assertEquals(View.VISIBLE, main.cartCountText.getVisibility());
        assertEquals("1", main.cartCountText.getText().toString());
        tap(main, R.id.profileBtn);
        assertEquals("خالد البلوشي", next(main, ProfileActivity.class).userNameTV.getText().toString());
    }

    @Test
    public void newUserRegistersResendsAndEntersTheCode() {
        String phone = "98765432";
        MainActivity main = startApp();
        tap(main, R.id.profileBtn);
        LoginActivity login = next(main, LoginActivity.class);
        ArrayList<View> found = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(found, "ليس لديك حساب", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);

        tap(register, R.id.registerBtn);
        assertEquals("أدخل اسم المستخدم", register.userNameET.getError().toString());
        register.userNameET.setText("مريم السعدي");
        // The email and the 7-digit phone are both invalid; the phone error comes first, and the
        // email error shows only after the phone is fixed.
        register.emailET.setText("maryam.example.com");
        register.phoneET.setText("9876543");
        tap(register, R.id.registerBtn);
        assertEquals("أدخل رقم هاتف مكون من 8 أرقام", register.phoneET.getError().toString());
        register.phoneET.setText(phone);
        tap(register, R.id.registerBtn);
        assertEquals("الرجاء ادخال بريد إلكتروني صحيح", register.emailET.getError().toString());
        // Failed validation never asks the server for a code.
        assertNull(ApiServer.lastCode(phone));

        register.emailET.setText("maryam@example.com");
        tap(register, R.id.registerBtn);
        ValidateOtpActivity otp = nextForResult(register, ValidateOtpActivity.class);
        assertTrue(otp.counterButton.getText().toString().startsWith(otp.getString(R.string.resendOTPAfter)));
        // The resend button starts disabled with its countdown text and is enabled after 60
        // seconds.
        assertFalse(otp.counterButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(otp.counterButton.isEnabled());
        assertEquals(otp.getString(R.string.resendOTP), otp.counterButton.getText().toString());

        String first = ApiServer.lastCode(phone);
        otp.counterButton.performClick();
        waitFor("a new code", () -> !first.equals(ApiServer.lastCode(phone)) && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(otp.counterButton.isEnabled());
        // After a resend, the first code no longer passes.
        otp.otpET.setText(first);
        assertEquals(otp.getString(R.string.inValidOtp), messageShown());
        otp.otpET.setText(ApiServer.lastCode(phone));
        Dialog done = dialogWith(R.id.confirmOrder);
        assertEquals("تم التسجيل بنجاح", text(done.getWindow().getDecorView(), R.id.messageTV));

        done.findViewById(R.id.confirmOrder).performClick();
        returnResult(register, otp);
        assertTrue(register.isFinishing());
        returnResult(login, register);
        assertTrue(login.isFinishing());
        resume(main);
        // A new user has an empty cart, so no count is shown.
        assertEquals(View.GONE, main.cartCountText.getVisibility());
        tap(main, R.id.profileBtn);
        assertEquals("مريم السعدي", next(main, ProfileActivity.class).userNameTV.getText().toString());
    }

    /** Waits for the reply that starts the code screen, then builds it. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        // The code screen starts only after the server replies, so this waits for the started
        // intent before building the activity.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** The dialog shown last, once it holds the view. */
    private static Dialog dialogWith(int id) {
        // Needs a latest dialog that is showing and contains the view; a progress dialog that is
        // still open fails the third check.
        waitFor("a dialog with " + id, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String wrong(String code) {
        // Changes only the first digit: '9' becomes '0', any other is raised by one, e.g. "4821" →
        // "5821", so the result always differs from code; an empty code throws.
        return code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1);
    }
}
