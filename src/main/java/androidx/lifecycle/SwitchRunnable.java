/*
 * Runs one deferred action, picked by the type code given to the constructor, against the object
 * passed with it, so that a single Runnable class can serve many posting sites. run() casts target
 * to the type each branch expects and either does the work inline (lifecycle events, table tracker
 * reset, listener fan-out, queue persistence) or hands off to a static runPendingTask or adapter
 * method. Both fields are final, so an instance always repeats the same action on the same object.
 * Any Throwable raised inside run() is rethrown as is through sneakyThrow.
 */
package androidx.lifecycle;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.yy.mobile.rollingtextview.RollingTextView;

import database.TableChangeTracker;

import logging.Logger;

import lottie.ResultListener;
import lottie.ResultTask;
import lottie.TaskResult;

import messaging.TaskStateHelper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import intrinsics.KotlinIntrinsics;

import screens.ScreenKind;
import screens.StatusScreenFragment;

import app.h5.WebPage;

public final class SwitchRunnable implements Runnable {
    /**
     * Object the chosen branch works on; each branch casts it to its own type, so a target that
     * does not match the type code fails with ClassCastException when run() is called, not when
     * the instance is built.
     */
    public final Object target;
    /**
     * Branch selector: 0 to 24 pick named branches, and any other value, negative ones included,
     * falls through to default.
     */
    public final int type;

    @Override
    public final void run() {
        // Checked exceptions (such as from Closeable.close) are rethrown unchanged.
        try {
            switch (this.type) {
                case 0:
                    // Counters are read when the task runs, not when it was posted, so an activity
                    // that resumed during the delay keeps either event from being sent.
                    ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                    KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
                    // No resumed activity means ON_PAUSE is dispatched; pauseSent is set first so
                    // the stop check below can see it.
                    if (owner.resumedCounter == 0) {
                        owner.pauseSent = true;
                        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP needs both no started activity and a pause already sent, which keeps
                    // stop after pause; for example resumedCounter 0 with startedCounter 1 sends
                    // only ON_PAUSE.
                    if (owner.startedCounter == 0 && owner.pauseSent) {
                        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        owner.stopSent = true;
                        return;
                    }
                    return;
                case 1:
                    TableChangeTracker tracker = (TableChangeTracker) this.target;
                    // Locks nest with trackerLock outside and the observedTables monitor inside.
                    synchronized (tracker.trackerLock) {
                        tracker.initialized = false;
                        TableChangeTracker.ObservedTables observedTables = tracker.observedTables;
                        synchronized (observedTables) {
                            // Marks the trigger state of every observed table as off and flags
                            // that a sync is needed.
                            Arrays.fill(observedTables.triggerStates, false);
                            observedTables.needsSync = true;
                        }
                        Closeable closeable = tracker.cleanupStatement;
                        if (closeable != null) {
                            // An IOException from close leaves this method through the catch at
                            // the end and is rethrown unchanged.
                            closeable.close();
                        }
                    }
                    return;
                case 2:
                    ResultTask task = (ResultTask) this.target;
                    TaskResult result = task.result;
                    // A null result means nothing is delivered; a non-null value goes only to
                    // success listeners, otherwise the exception goes to failure listeners.
                    if (result != null) {
                        Object value = result.value;
                        if (value != null) {
                            synchronized (task) {
                                // Iterates a copy, so a listener that adds or removes listeners on
                                // this thread (the monitor is reentrant) does not change the list
                                // being walked.
                                Iterator successIterator = new ArrayList(task.successListeners).iterator();
                                while (successIterator.hasNext()) {
                                    ((ResultListener) successIterator.next()).onResult(value);
                                }
                            }
                            return;
                        }
                        // Reached whenever value is null, so a result carrying neither value nor
                        // exception reaches the failure listeners with null.
                        Throwable exception = result.exception;
                        synchronized (task) {
                            ArrayList failureListeners = new ArrayList(task.failureListeners);
                            // With no failure listener the exception is only logged as a warning
                            // and goes no further.
                            if (failureListeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                                return;
                            }
                            Iterator failureIterator = failureListeners.iterator();
                            while (failureIterator.hasNext()) {
                                ((ResultListener) failureIterator.next()).onResult(exception);
                            }
                            return;
                        }
                    }
                    return;
                case 3:
                    // Branches 3 to 6 only forward target to the static runPendingTask of its own
                    // class.
                    AppLovinFullscreenActivity.runPendingTask((AppLovinFullscreenActivity) this.target);
                    return;
                case 4:
                    com.applovin.exoplayer2.analytics.PlaybackEventCollector.runPendingTask(
                            (com.applovin.exoplayer2.analytics.PlaybackEventCollector) this.target);
                    return;
                case 5:
                    com.applovin.exoplayer2.media.surface.SurfaceRenderer.runPendingTask(
                            (com.applovin.exoplayer2.media.surface.SurfaceRenderer) this.target);
                    return;
                case 6:
                    com.applovin.exoplayer2.ui.ControlsView.runPendingTask((com.applovin.exoplayer2.ui.ControlsView) this.target);
                    return;
                case 7:
                    ((com.applovin.impl.creative.debugger.ui.list.EntryListAdapter) this.target).notifyDataSetChanged();
                    return;
                case 8:
                    MessagingServiceImpl.deliverMessage((AppLovinCommunicatorMessage) this.target);
                    return;
                case 9:
                    ((com.applovin.impl.mediation.debugger.ui.detail.DetailListAdapter) this.target).notifyDataSetChanged();
                    return;
                case 10:
                    ((com.applovin.impl.mediation.debugger.ui.summary.SummaryListAdapter) this.target).notifyDataSetChanged();
                    return;
                case 11:
                    com.applovin.impl.mediation.nativeAds.placement.PlacementLoader.runPendingTask(
                            (com.applovin.impl.mediation.nativeAds.placement.PlacementLoader) this.target);
                    return;
                case 12:
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                case 13:
                    com.applovin.impl.sdk.events.EventReporter.runPendingTask((com.applovin.impl.sdk.events.EventReporter) this.target);
                    return;
                case 14:
                    com.applovin.impl.sdk.tasks.TaskRunner.runPendingTask((com.applovin.impl.sdk.tasks.TaskRunner) this.target);
                    return;
                case 15:
                    com.applovin.impl.sdk.tasks.TaskScheduler.runPendingTask((com.applovin.impl.sdk.tasks.TaskScheduler) this.target);
                    return;
                case 16:
                    MaxNativeAdView.runPendingTask((MaxNativeAdView) this.target);
                    return;
                case 17:
                    MaxAdPlacer.runPendingTask((MaxAdPlacer) this.target);
                    return;
                case 18:
                    jobs.ScheduledJob job = (jobs.ScheduledJob) this.target;
                    // Does no work here: it wraps the job in a DispatchRunnable of type 9 and
                    // moves it onto the job's own executor.
                    job.executor.execute(new dispatch.DispatchRunnable(job, 9));
                    return;
                case 19:
                    installations.InstallationRegistrar registrar = (installations.InstallationRegistrar) this.target;
                    registrar.registerOrRefresh(false);
                    return;
                case 20:
                    messaging.SharedPreferencesQueue queue = (messaging.SharedPreferencesQueue) this.target;
                    // Holding the queue's lock keeps items from changing while they are joined and
                    // committed.
                    synchronized (queue.internalQueue) {
                        SharedPreferences.Editor editor = queue.sharedPreferences.edit();
                        String queueName = queue.queueName;
                        StringBuilder serialized = new StringBuilder();
                        // Every item is followed by the separator, trailing one included: items
                        // "a" and "b" with separator "," store "a,b,", and an empty queue stores
                        // an empty string.
                        for (String item : queue.internalQueue) {
                            serialized.append(item);
                            serialized.append(queue.itemSeparator);
                        }
                        editor.putString(queueName, serialized.toString()).commit();
                    }
                    return;
                case 21:
                    TaskStateHelper.IntentRequest request = (TaskStateHelper.IntentRequest) this.target;
                    Objects.requireNonNull(request);
                    Intent intent = request.intent;
                    StringBuilder message = new StringBuilder();
                    message.append("Service took too long to process intent: ");
                    // A null action is appended as the text "null".
                    message.append(intent.getAction());
                    message.append(" Releasing WakeLock.");
                    Log.w("FirebaseMessaging", message.toString());
                    // finish() runs after the warning is logged.
                    request.finish();
                    return;
                case 22:
                    com.navigation.androidx.ScreenFragment screenFragment = (com.navigation.androidx.ScreenFragment) this.target;
                    screenFragment.showScreen(styles.BarStyle.DEFAULT, ScreenKind.DEFAULT);
                    return;
                case 23:
                    StatusScreenFragment statusFragment = (StatusScreenFragment) this.target;
                    if (statusFragment.isAdded()) {
                        // Nothing changes when the fragment is not added.
                        statusFragment.statusView.setVisibility(statusFragment.statusHidden ? View.GONE : View.VISIBLE);
                        return;
                    }
                    return;
                case 24:
                    ((ValueAnimator) this.target).start();
                    return;
                default:
                    // Only a null check on the outer page's delegate: it throws
                    // NullPointerException when the delegate is null and otherwise does nothing.
                    Objects.requireNonNull(((WebPage.PageCallback) this.target).outer.delegate);
                    return;
            }
        } catch (Throwable thrown) {
            // Errors and unchecked exceptions take this path too, so callers see the original
            // Throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Neither argument is checked here; a bad type or target shows up only when run() executes.
     */
    public SwitchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The cast to T is erased, so no check happens at runtime and the original Throwable is
     * thrown; the call site infers T as RuntimeException, so run() needs no throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
