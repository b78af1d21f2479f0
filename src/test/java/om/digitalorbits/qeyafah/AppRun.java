package om.digitalorbits.qeyafah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import apiserver.ApiServer;
import om.digitalorbits.qeyafah.home.HomeActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.SplashScreenActivity;
import om.digitalorbits.qeyafah.home.StoreActivity;
import prefs.PreferenceStore;

/**
 * Test helper: a fresh API stand-in for each test, the app started from its launcher, and the
 * waits and taps a run needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    public static final String USER1 = "91234567";
    public static final String USER2 = "92345678";

    @Before
    public void startServer() {
        ApiServer.stop();
        ApiServer.start(ApiServer.DEFAULT_PORT);
        HomeActivity.cartCount = 0;
        StoreActivity.cartCount = 0;
        HomeActivity.initialCategory = 0;
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Starts the launcher, lets the splash pass and returns the main screen it opens. */
    public static MainActivity startApp() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_MILLIS));
        assertEquals(true, splash.isFinishing());
        return next(splash, MainActivity.class);
    }

    /** Builds the activity that from started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands an activity's result back to the one that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(finished.getClass().getName(), started.getComponent().getClassName());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row. */
    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pauses and resumes an activity, as coming back to it does. */
    public static void resume(Activity activity) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once one is showing. */
    public static Dialog shownDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the message dialog that Common shows, once one is showing (not a form dialog). */
    public static String messageShown() {
        waitFor("a message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Calls the stand-in as the app does. */
    public static JSONObject call(String function, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiServer.apiUrl()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("function", function);
        connection.setRequestProperty("content-type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Logs a registered user in with the stand-in's code and saves the session the way
     * OtpVerifyListener does; returns the token as the app keeps it.
     */
    public static String loginAs(String mobile) throws Exception {
        call("login2", null, new JSONObject().put("mobile", mobile).toString());
        JSONObject user = call("login2", null, new JSONObject().put("mobile", mobile).put("otp", ApiServer.lastCode(mobile)).toString());
        new PreferenceStore(org.robolectric.RuntimeEnvironment.getApplication());
        PreferenceStore.save(user.getString("sid"), "userSid");
        PreferenceStore.save(user.getString("name"), "name");
        PreferenceStore.save(user.getString("mobile1"), "mobile1");
        PreferenceStore.save(user.getString("email"), "email");
        PreferenceStore.save("Bearer " + user.getString("token"), "token");
        PreferenceStore.save(Boolean.TRUE, "isLogin");
        return "Bearer " + user.getString("token");
    }
}
