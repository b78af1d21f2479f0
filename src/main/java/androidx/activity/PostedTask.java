/*
 * Runs one of many short jobs picked by kind. These include back-press handling, view and drawable
 * refreshes, a repeating auto-scroll step, process lifecycle events, image-loader and
 * messaging-library housekeeping, timeout handling for pending tasks, and actions for the payment
 * and splash screens. The auto-scroll case reposts this same instance so it repeats each animation
 * frame. One case never returns normally because it loops on a reference queue. Two private
 * helpers hold the lock-guarded work of the listener and queue cases.
 */
package androidx.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.graphics.drawable.DrawableContainer;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.t_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.ActiveResources;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.WithinAppServiceConnection.BindRequest;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SharedPreferencesQueue;

import java.io.IOException;
import java.util.WeakHashMap;

import om.digitalorbits.qeyafah.cart.PaymentActivity;
import om.digitalorbits.qeyafah.home.MainActivity;
import om.digitalorbits.qeyafah.home.SplashScreenActivity;

import app.cart.checkout.PaymentJsBridge;
import ui.Refreshable;
import util.Helpers;

/**
 * kind picks the task and target is what it runs on. Kinds without a case of their own reach the
 * default branch, which casts target to SplashScreenActivity.
 */
public final class PostedTask implements Runnable {
    /**
     * Picks the case in run. Kind 6 has no case, so it reaches the default branch like any other
     * unmatched value.
     */
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The null check and the call on listener share the lock.
     */
    private void notifyListener() {
        // onCanceled runs while this lock is held, so the listener must not wait on another thread
        // that takes the same lock.
        synchronized (((v3.l_2) this.target).lock) {
            v3.l_2 holder = (v3.l_2) this.target;
            if (holder.listener != null) {
                holder.listener.onCanceled();
            }
        }
    }

    /**
     * Writes each queued item followed by itemSeparator, so items "x" and "y" with "," store
     * "x,y,". An empty queue stores "". commit() writes synchronously while the lock on
     * internalQueue is held.
     */
    private void syncQueueToPreferences() {
        SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
        synchronized (queue.internalQueue) {
            SharedPreferences.Editor edit = queue.sharedPreferences.edit();
            String str = queue.queueName;
            StringBuilder sb = new StringBuilder();
            for (String item : queue.internalQueue) {
                sb.append(item);
                sb.append(queue.itemSeparator);
            }
            edit.putString(str, sb.toString()).commit();
        }
    }

    @Override
    public final void run() {
        boolean finished;
        switch (kind) {
            case 0:
                try {
                    // Only an IllegalStateException whose message matches exactly is swallowed, so
                    // a back press arriving after state is saved is dropped. Any other message is
                    // rethrown.
                    ComponentActivity.superOnBackPressed((ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                }
            case 1:
                DrawableContainer drawable = (DrawableContainer) this.target;
                // The container advances its animation, then is invalidated so the new frame gets
                // drawn.
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            case 2:
                DropDownListView popupItem = (DropDownListView) this.target;
                // The pending hover runnable is cleared before the drawable state is refreshed.
                popupItem.resolveHoverRunnable = null;
                popupItem.drawableStateChanged();
                return;
            case 3:
                ActionMenuView actionMenuView = ((Toolbar) this.target).menuView;
                ActionMenuPresenter presenter;
                // The overflow menu is shown only if both the menu view and its presenter exist;
                // otherwise nothing happens.
                if (actionMenuView != null && (presenter = actionMenuView.presenter) != null) {
                    presenter.showOverflowMenu();
                    return;
                }
                return;
            case 4:
                AutoScrollHelper autoScroller = (AutoScrollHelper) this.target;
                // Runs only while o is set. Clearing it below ends the chain of reposts.
                if (autoScroller.o) {
                    // When m is set, the scroller's times are reset: e and f take the current
                    // time, g becomes -1 and h 0.5. m is cleared so this happens once per start.
                    if (autoScroller.m) {
                        autoScroller.m = false;
                        AutoScrollHelper.ClampedScroller scrollState = autoScroller.scroller;
                        scrollState.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.e = currentAnimationTimeMillis;
                        scrollState.g = -1L;
                        scrollState.f = currentAnimationTimeMillis;
                        scrollState.h = 0.5f;
                    }
                    AutoScrollHelper.ClampedScroller scrollState2 = autoScroller.scroller;
                    // finished is true only when g is positive and the current time is past g + i.
                    // Right after the reset g is -1, so it is false. With g = 1000 and i = 500, it
                    // turns true once the time exceeds 1500.
                    if (scrollState2.g <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scrollState2.g + scrollState2.i) {
                        finished = false;
                    } else {
                        finished = true;
                    }
                    // Stops when the scroll has finished or shouldAnimate returns false, leaving o
                    // cleared so no further frame is posted.
                    if (finished || !autoScroller.shouldAnimate()) {
                        autoScroller.o = false;
                        return;
                    }
                    // When n is set, one ACTION_CANCEL stamped with the current uptime is sent to
                    // the target view and then recycled. n is cleared so this happens only once.
                    if (autoScroller.n) {
                        autoScroller.n = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        autoScroller.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // The reset step stores the current animation time in f. If f is still 0, no
                    // elapsed time can be measured and this throws.
                    if (scrollState2.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float interpolated = scrollState2.a(now);
                    long elapsed = now - scrollState2.f;
                    // f moves to now, so the next frame measures only its own elapsed time.
                    scrollState2.f = now;
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                    // With elapsed = 16, v = 0.25 and d = 2 it gives 16 × 0.75 × 2 = 24, and the
                    // int cast truncates toward zero.
                    int delta = (int) (elapsed * (interpolated * 4.0f + -4.0f * interpolated * interpolated) * scrollState2.d);
                    ListViewCompat.scrollListBy(autoScroller.listTarget, delta);
                    View scrollView = autoScroller.target;
                    // reading the static field runs the class's static initializer
                    WeakHashMap viewMap = ViewCompat.viewPropertyAnimatorMap;
                    // Reposts this same task for the next animation frame, so scrolling continues
                    // frame by frame until o is cleared.
                    ViewCompat.Api16Impl.postOnAnimation(scrollView, this);
                }
                return;
            case 5:
                ((ViewDragHelper) this.target).setDragState(ViewDragHelper.STATE_IDLE);
                return;
            case 7:
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) this.target;
                // Pause is sent only when no activity is resumed. Stop is sent only when none is
                // started and pause was already sent, and stopSent records that stop happened.
                if (processOwner.resumedCounter == 0) {
                    processOwner.pauseSent = true;
                    processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.stopSent = true;
                }
                return;
            case 8:
                ViewPager viewPager = (ViewPager) this.target;
                // The scroll state is set back to 0 before p() is called.
                viewPager.setScrollState(0);
                viewPager.p();
                return;
            case 9:
                RequestManager requestManager = (RequestManager) this.target;
                // The request manager adds itself as a listener of its own lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 10:
                ActiveResources referenceCleaner = (ActiveResources) this.target;
                referenceCleaner.getClass();
                // Loops with no exit. remove() blocks until a weak reference is enqueued, and each
                // one is passed to cleanupActiveReference. An interrupt restores the thread's
                // interrupt flag and the loop resumes waiting.
                while (true) {
                    try {
                        while (true) {
                            referenceCleaner.cleanupActiveReference((ActiveResources.ResourceWeakReference) referenceCleaner.resourceReferenceQueue.remove());
                        }
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 11:
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Exception e2) {
                    Log.e(Logging.getTag("Executor"), "Background execution failure.", e2);
                    return;
                }
            case 12:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                SynchronizationGuard guard = workInitializer.guard;
                // The section wraps the work initializer and runs inside the guard's critical
                // section. The guard must be a SQLiteEventStore, or the cast throws
                // ClassCastException.
                k5.d_2 section = new k5.d_2(22, workInitializer);
                ((SQLiteEventStore) guard).runCriticalSection(section);
                return;
            case 13:
                // The warning is logged only when trySetException accepts the timeout.
                if (((TaskCompletionSource) this.target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 14:
                Helpers.check(this.target);
                throw null;
            case 15:
                ((u3.a_2) this.target).d();
                return;
            case 16:
                notifyListener();
                return;
            case 17:
                BindRequest intentTimeoutTask = (BindRequest) this.target;
                String action = intentTimeoutTask.intent.getAction();
                // The capacity is the action's length plus 61, which is the combined length of the
                // two literals. A null action is appended as "null", and String.valueOf counts it
                // as 4 characters too.
                StringBuilder sb = new StringBuilder(String.valueOf(action).length() + 61);
                sb.append("Service took too long to process intent: ");
                sb.append(action);
                sb.append(" App may get closed.");
                Log.w("FirebaseInstanceId", sb.toString());
                // taskCompletionSource is completed with null after the warning.
                intentTimeoutTask.taskCompletionSource.trySetResult(null);
                return;
            case 18:
                FirebaseInstallations installations = (FirebaseInstallations) this.target;
                // reading the static field runs the class's static initializer
                Object installationsLock = FirebaseInstallations.lockGenerateFid;
                installations.doRegistrationOrRefresh(false);
                return;
            case 19:
                ((FirebaseMessaging) ((t_2) this.target).e).autoInit.initialize();
                return;
            case 20:
                syncQueueToPreferences();
                return;
            case 21:
                ((ImageView) this.target).setVisibility(View.INVISIBLE);
                return;
            case 22:
                ((Refreshable) this.target).refresh();
                return;
            case 23:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                // The payment check URL is loaded, and a bridge bound to this activity is exposed
                // to page script under the name Android.
                paymentActivity.webView.loadUrl(paymentActivity.checkPaymentUrl);
                paymentActivity.webView.addJavascriptInterface(new PaymentJsBridge(paymentActivity), "Android");
                return;
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                // MainActivity is started before the splash activity finishes, so the splash
                // screen does not remain on the back stack.
                splashScreenActivity.startActivity(new Intent(splashScreenActivity, MainActivity.class));
                splashScreenActivity.finish();
                return;
        }
    }
}
