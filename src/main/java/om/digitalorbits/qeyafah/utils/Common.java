/*
 * Static helpers that screens call directly: a network check, an email check, the screen width in
 * pixels, and a one-button message dialog. Nothing is kept between calls.
 */
package om.digitalorbits.qeyafah.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;

/**
 * Checks and dialogs the screens share.
 */
public class Common {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null result means no active network and counts as not connected, as does a network
        // that exists but is not yet connected.
        return network != null && network.isConnected();
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** A message with an optional title and one button that closes it. */
    public static void showMessageDialog(Context context, String message, String title, String buttonText) {
        // The button has no listener, so tapping it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(buttonText, null);
        // The title must not be null; an empty title leaves the dialog untitled.
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
