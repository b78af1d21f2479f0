package om.digitalorbits.qeyafah.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.PostedTask;

import base.BaseActivity;

/**
 * The launcher: after a short pause it opens MainActivity and closes itself (PostedTask's default kind).
 */
public class SplashScreenActivity extends BaseActivity {
    public static final long SPLASH_MILLIS = 1500;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(new PostedTask(6, this), SPLASH_MILLIS);
    }
}
