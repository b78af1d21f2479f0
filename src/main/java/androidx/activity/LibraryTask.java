/*
 * Runs one task picked by kind. Each case casts target to the type it works on. The tasks are:
 * refreshing an activity's options menu, calling into two helper objects, recreating an activity,
 * handing an input stream on after forcing a class's static setup, and delivering a stored value
 * or error. An instance keeps its kind and target for life, so calling run again repeats the same
 * work.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityRecreator;

import d1.b0_2;
import d1.d0_2;
import d1.z_2;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs one of several tasks chosen by kind. target is what that task runs on, cast to the type the
 * task expects, so a mismatched pair throws ClassCastException.
 */
public final class LibraryTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 4 have their own cases, and every other value,
     * negative ones included, reaches the default case.
     */
    public final int kind;
    public final Object target;

    public LibraryTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1:
                l_2.a((l_2) target);
                return;
            case 2:
                ((q_2) target).b();
                return;
            case 3: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so no recreate of any kind happens for it.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Stays true when the activity was recreated inside the labelled block. It is
                    // set to false when the reflective path is skipped or fails, which triggers
                    // the plain recreate below.
                    boolean handled = true;
                    recreate: {
                        // From API 28 up, the public recreate() is called directly and nothing
                        // else is done.
                        if (sdkInt >= Build.VERSION_CODES.P) {
                            Class<?> threadClass = ActivityRecreator.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class<?> threadClass = ActivityRecreator.activityThreadClass;
                            // Only API 26 and 27 use the reflective relaunch call. Older versions
                            // still register the callbacks but recreate through the public method.
                            boolean isApi26Or27 = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                            Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                            fallback: {
                                // On API 26 and 27 the reflective path needs the relaunch
                                // method, and on every version it needs one of the two
                                // performStop methods. Otherwise it drops to the plain
                                // recreate at the end.
                                if ((!isApi26Or27 || relaunchMethod != null)
                                        && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                                || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                                    Object token;
                                    Object activityThread;
                                    Application application;
                                    ActivityRecreator.LifecycleCheckCallbacks callbacks;
                                    try {
                                        // Both reflected fields are read from the activity. A null
                                        // token, a null activity thread, or any throw while
                                        // reading them or registering the callbacks breaks out to
                                        // the plain recreate.
                                        token = ActivityRecreator.tokenField.get(activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                    } catch (Throwable error) {
                                        break fallback;
                                    }
                                    Handler handler = ActivityRecreator.mainHandler;
                                    try {
                                        // A task built from the callbacks and token is posted
                                        // before the recreate. One built from the application and
                                        // callbacks is posted in finally, so the second is posted
                                        // even when the relaunch throws.
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 1));
                                        try {
                                            if (isApi26Or27) {
                                                // relaunch the activity through the activity thread
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 2));
                                        }
                                        // Success skips handled = false, so the activity is not
                                        // recreated a second time.
                                        break recreate;
                                    } catch (Throwable error) {
                                        // falls back to a plain recreate below
                                    }
                                }
                            }
                            // Reached by any break out of fallback, by a throw in the posted path,
                            // or when the method checks above fail.
                            handled = false;
                        }
                    }
                    if (!handled) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4: {
                InputStream stream = (InputStream) target;
                // reading the static field runs the class's static initializer
                HashMap cache = d1.n_2.a;
                // The stream is handed on only after that static initialization has run.
                p1.h_2.b(stream);
                return;
            }
            default: {
                d0_2 task = (d0_2) target;
                // A null result means neither a value nor an error is delivered.
                b0_2 result = task.d;
                if (result != null) {
                    Object value = result.a;
                    // A non-null value wins: it goes to task.b, and the stored error is not read
                    // at all.
                    if (value != null) {
                        task.b(value);
                    } else {
                        Throwable error = result.b;
                        synchronized (task) {
                            // The listener list is copied under the task's lock and iterated while
                            // the lock is still held, so each listener's call runs inside it.
                            ArrayList listeners = new ArrayList<>(task.b);
                            // With no failure listener, the error is logged rather than silently
                            // dropped.
                            if (listeners.isEmpty()) {
                                p1.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                            } else {
                                for (z_2 listener : (ArrayList<z_2>) listeners) {
                                    listener.a(error);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
