package app.shapes;

import app.redeem.NoviceGuide;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import async.LoopProvider;
import async.ContextGuard;
import async.TaskLoop;
import async.WorkHandle;

import views.ViewStateListener;

import dispatch.ContextState;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;

import flagdefs.AppPreferences;

import online.gamefusion.play.R;

import flags.SettingsSource;

import app.config.ConfigManager;
import app.core.AppHelper;
import app.core.AppUtils;
import app.redeem.NoviceTaskManager;
import app.stats.AppsFlyerInfo;
import app.util.JsonBuilder;
import app.view.TimeUtil;
import prefs.PrefsStore;

public class AppHelpers implements encoder.FileEncoder, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.manager.FrameWaiter, guide.ViewBinder,
                                   com.google.gson.internal.ObjectConstructor, network.ResultCallback, ViewStateListener, SettingsSource, Continuation {
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public final static markers.Marker UNDEFINED_STATE = new markers.Marker("UNDEFINED", 7);
    public final static markers.Marker REUSABLE_CLAIMED_STATE = new markers.Marker("REUSABLE_CLAIMED", 7);

    public static final AppHelpers DEFAULT_INSTANCE = new AppHelpers();
    public static final AppHelpers SHARED_INSTANCE = new AppHelpers();

    public static final int[] PROGRESS_ATTRS = new int[]{R.attr.mn_background_progressbar_color, R.attr.mn_background_progressbar_width, R.attr.mn_progress, R.attr.mn_progressbar_color, R.attr.mn_progressbar_width};


    public static final int[] CIRCLE_ATTRS = new int[]{R.attr.mn_barColor, R.attr.mn_barSpinCycleTime, R.attr.mn_barWidth, R.attr.mn_circleRadius, R.attr.mn_fillRadius, R.attr.mn_linearProgress, R.attr.mn_progressIndeterminate, R.attr.mn_rimColor, R.attr.mn_rimWidth, R.attr.mn_spinSpeed};
    public static final AppHelpers CACHED_INSTANCE = new AppHelpers();

    // Resumes the continuation, dispatching it first when its dispatcher requires that.
    public static final void resumeWithResult(resume.Resumable continuation, Object result, functions.CancellationHandler onCancellation) {
        if ((continuation instanceof dispatch.DispatchedTask)) {
            dispatch.DispatchedTask dispatched = (dispatch.DispatchedTask) continuation;
            Object state = AppUtils.toResultWithTransform(result, onCancellation);
            if (dispatched.dispatcher.needsDispatch(dispatched.getContext())) {
                dispatched.state = state;
                dispatched.mode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                TaskLoop eventLoop = LoopProvider.current();
                if (eventLoop.isNested()) {
                    dispatched.state = state;
                    dispatched.mode = 1;
                    eventLoop.enqueue(dispatched);
                } else {
                    eventLoop.enter(true);
                    try {
                        boolean cancelled = true;
                        WorkHandle job = dispatched.getContext().get(WorkHandle.Key.INSTANCE);
                        if ((job != null) && (!job.isActive())) {
                            CancellationException cause = job.getCancellationException();
                            if ((state instanceof async.CancellableResult)) {
                                ((async.CancellableResult) state).onCancellation.invoke(cause);
                            }
                            dispatched.resume(AppHelper.createFailure(cause));
                            cancelled = true;
                        } else {
                            cancelled = false;
                        }
                        if (!cancelled) {
                            resume.Resumable delegate = dispatched.delegate;
                            Object countOrElement = dispatched.stateToken;
                            resume.ExecutionContext context = delegate.getContext();
                            Object oldValue = ContextState.update(context, countOrElement);
                            ContextGuard completion = oldValue != ContextState.NO_STATE ? scopes.ScopeSupport.enter(delegate, context, oldValue) : null;
                            try {
                                dispatched.delegate.resume(result);
                            } finally {
                                if (completion == null || completion.clearThreadContext()) {
                                    ContextState.restore(context, oldValue);
                                }
                            }
                        }
                        while (eventLoop.runNext()) {
                        }
                    } catch (Throwable exception) {
                        try {
                            dispatched.handleFailure(exception, null);
                        } catch (Throwable fatal) {
                            eventLoop.leave(true);
                            throw fatal;
                        }
                    }
                    eventLoop.leave(true);
                }
            }
        } else {
            continuation.resume(result);
        }
    }

    public static void resumeWithResultSafely(resume.Resumable continuation, Object result, functions.CancellationHandler onCancellation, int mask) {
        resumeWithResult(continuation, result, null);
    }

    public static final void setSavedStateRegistryOwner(View view, savedstate.SavedStateOwner owner) {
        intrinsics.KotlinIntrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    @Override
    public Object getSettings() {
        return AppPreferences.INSTANCE.get().value();
    }

    @Override
    public void onLayoutInflated(View view, app.guide.GuideBubble data) {
        AppUtils.logEvent(strings.StringDecoder.decode("", ""));
        TextView descText = view.findViewById(R.id.fg_novice_install_des);
        int stage = NoviceGuide.readSavedStage();
        if ((stage == 0) || (stage == 2)) {
            descText.setText(NoviceGuide.formatHtmlText(R.string.novice_step1_intro, AppUtils.formatNumber(0, NoviceTaskManager.getOrCreateTask().totalReward())));
        } else if (stage == 1) {
            descText.setText(NoviceGuide.formatHtmlText(R.string.micro_redeem_novice_step2_intro, AppUtils.formatNumber(0, NoviceTaskManager.getOrCreateTask().totalReward())));
        }
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public boolean writeByteBufferToFile(Object data, File file, encoder.EncodeOptions options) {
        boolean written = false;
        ByteBuffer buffer = (ByteBuffer) data;
        try {
            bytes.ByteBuffers.writeToFile(buffer, file);
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return written;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public void onResult(boolean success, Object result) {
        user.UserInfoResponse response = (user.UserInfoResponse) result;
        if (success) {
            app.user.UserInfo userInfo = ConfigManager.userInfo;
            userInfo.userId = response.userId;
            userInfo.activeDays = Double.valueOf(response.extras.get("active_days").toString()).intValue();
            ConfigManager.userInfo.registerDays = Double.valueOf(response.extras.get("register_days").toString()).intValue();
            ConfigManager.userInfo.createTime = new BigDecimal(response.extras.get("create_time").toString()).longValue();
            app.user.UserInfo info = ConfigManager.userInfo;
            info.serverTime = response.serverTime;
            info.displayName = response.displayName;
            ConfigManager.userInfo.region = response.region;
            int rawOffset = TimeZone.getDefault().getRawOffset();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone(JsonBuilder.newBuilder("GMT ").append((rawOffset / 60 / 60)).toString()));
            Date date;
            try {
                date = format.parse(ConfigManager.userInfo.serverTime);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            TimeUtil.timeOffset = date.getTime();
            TimeUtil.baseTime = System.currentTimeMillis();
            TimeUtil.savedDay = (int) (TimeUtil.getCurrentTime() / 1000 / 86400);
            PrefsStore.putObject("UINFO_KEY", ConfigManager.userInfo);
            if (!PrefsStore.getBoolean("register_days_" + ConfigManager.userInfo.registerDays, false)) {
                String eventName = JsonBuilder.newBuilder("register_days_").append(ConfigManager.userInfo.registerDays).toString();
                AppsFlyerLib.getInstance().logEvent(ConfigManager.application, eventName, null);
                PrefsStore.putBoolean("register_days_" + ConfigManager.userInfo.registerDays, true);
            }

            if (!PrefsStore.getBoolean("upload_afid", false)) {
                app.client.ApiClient client = app.client.ApiClient.getInstance();
                String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(ConfigManager.application);
                Objects.requireNonNull(client);
                AppsFlyerInfo request = new AppsFlyerInfo();
                request.appsFlyerId = appsFlyerUID;
                request.sign = client.sign(request, "/afunit");
                request.method = "get";
                client.send(request, "/afunit", new net.AfUnitCallback(client));
            }
        }
        if (net.ConfigClient.instance == null) {
            synchronized (net.ConfigClient.class) {
                if (net.ConfigClient.instance == null) {
                    net.ConfigClient.instance = new net.ConfigClient();
                }
            }
        }
        net.ConfigClient.instance.fetch("RewardModel,LocalValueConfig,TrackThrottle", new AppHelper());
    }

    @Override
    public void onViewRecycled(View view) {

    }

    @Override
    public void registerSelf(Activity activity) {

    }

    public void moveTo(float length, float center, float interpolation, PathBuilder path) {
        path.lineTo(length, 0.0F);
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public Object then(Task source) throws IOException {
        if (source.isSuccessful()) {
            return (Bundle) source.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String exceptionText = String.valueOf(source.getException());
            StringBuilder message = new StringBuilder(exceptionText.length() + 22);
            message.append("Error making request: ").append(exceptionText);
            Log.d("Rpc", message.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", source.getException());
    }
}
