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
import flags.FlagGroup;
import flags.FlagGroups;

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
    public static final void resumeWithResult(resume.Resumable TARGET_FOREGROUND, Object callback, functions.CancellationHandler CAMERA) {
        if ((TARGET_FOREGROUND instanceof dispatch.DispatchedTask)) {
            dispatch.DispatchedTask TARGET_LAUNCHER_NAME = (dispatch.DispatchedTask) TARGET_FOREGROUND;
            Object state = AppUtils.toResultWithTransform(callback, CAMERA);
            if (TARGET_LAUNCHER_NAME.dispatcher.needsDispatch(TARGET_LAUNCHER_NAME.getContext())) {
                TARGET_LAUNCHER_NAME.state = state;
                TARGET_LAUNCHER_NAME.mode = 1;
                TARGET_LAUNCHER_NAME.dispatcher.dispatch(TARGET_LAUNCHER_NAME.getContext(), TARGET_LAUNCHER_NAME);
            } else {
                LoopProvider CLASS_PATH = LoopProvider.INSTANCE;
                TaskLoop _RESULT = LoopProvider.current();
                if (_RESULT.isNested()) {
                    TARGET_LAUNCHER_NAME.state = state;
                    TARGET_LAUNCHER_NAME.mode = 1;
                    _RESULT.enqueue(TARGET_LAUNCHER_NAME);
                } else {
                    _RESULT.enter(true);
                    try {
                        boolean getProject = true;
                        WorkHandle BUILD_DIR = TARGET_LAUNCHER_NAME.getContext().get(WorkHandle.Key.INSTANCE);
                        if ((BUILD_DIR != null) && (!BUILD_DIR.isActive())) {
                            CancellationException TARGET_COLOR = BUILD_DIR.getCancellationException();
                            if ((state instanceof async.CancellableResult)) {
                                ((async.CancellableResult) state).onCancellation.invoke(TARGET_COLOR);
                            }
                            TARGET_LAUNCHER_NAME.resume(AppHelper.createFailure(TARGET_COLOR));
                            getProject = true;
                        } else {
                            getProject = false;
                        }
                        if (!getProject) {
                            resume.Resumable file = TARGET_LAUNCHER_NAME.delegate;
                            Object path = TARGET_LAUNCHER_NAME.stateToken;
                            resume.ExecutionContext fragment = file.getContext();
                            Object execute = ContextState.update(fragment, path);
                            ContextGuard getByName = execute != ContextState.NO_STATE ? scopes.ScopeSupport.enter(file, fragment, execute) : null;
                            try {
                                TARGET_LAUNCHER_NAME.delegate.resume(callback);
                            } finally {
                                if (getByName == null || getByName.clearThreadContext()) {
                                    ContextState.restore(fragment, execute);
                                }
                            }
                        }
                        while (_RESULT.runNext()) {
                        }
                    } catch (Throwable throwable$iv) {
                        try {
                            TARGET_LAUNCHER_NAME.handleFailure(throwable$iv, null);
                        } catch (Throwable throwable$iv$iv) {
                            _RESULT.leave(true);
                            throw throwable$iv$iv;
                        }
                    }
                    _RESULT.leave(true);
                }
            }
        } else {
            TARGET_FOREGROUND.resume(callback);
        }
    }

    public static void resumeWithResultSafely(resume.Resumable TARGET_FOREGROUND, Object callback, functions.CancellationHandler CAMERA, int mask) {
        resumeWithResult(TARGET_FOREGROUND, callback, null);
    }

    public static final void setSavedStateRegistryOwner(View TARGET_FOREGROUND, savedstate.SavedStateOwner callback) {
        intrinsics.KotlinIntrinsics.checkNotNullParameter(TARGET_FOREGROUND, "<this>");
        TARGET_FOREGROUND.setTag(R.id.view_tree_saved_state_registry_owner, callback);
    }

    @Override
    public Object getSettings() {
        FlagGroup TARGET_CONTEXT = FlagGroups.DEFAULT;
        return AppPreferences.INSTANCE.get().value();
    }

    @Override
    public void onLayoutInflated(View TARGET_FOREGROUND, app.guide.GuideBubble SOURCE_NUMBER) {
        AppUtils.logEvent(strings.StringDecoder.decode("", ""));
        TextView TARGET_CONTEXT = (TextView) TARGET_FOREGROUND.findViewById(R.id.fg_novice_install_des);
        int TARGET_APP = NoviceGuide.readSavedStage();
        if ((TARGET_APP == 0) || (TARGET_APP == 2)) {
            TARGET_CONTEXT.setText(NoviceGuide.formatHtmlText(R.string.novice_step1_intro, AppUtils.formatNumber(0, NoviceTaskManager.getOrCreateTask().totalReward())));
        } else if (TARGET_APP == 1) {
            TARGET_CONTEXT.setText(NoviceGuide.formatHtmlText(R.string.micro_redeem_novice_step2_intro, AppUtils.formatNumber(0, NoviceTaskManager.getOrCreateTask().totalReward())));
        }
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener SESSION) {
        SESSION.onStart();
    }

    @Override
    public boolean writeByteBufferToFile(Object SOURCE_NUMBER, File SOURCE_FOLDER, encoder.EncodeOptions SOURCE_FILE) {
        boolean getKey = false;
        ByteBuffer given = (ByteBuffer) SOURCE_NUMBER;
        try {
            bytes.ByteBuffers.writeToFile(given, SOURCE_FOLDER);
            getKey = true;
        } catch (IOException MANIFEST) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", MANIFEST);
            }
        }
        return getKey;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public void onResult(boolean success, Object dictionary) {
        user.UserInfoResponse response = (user.UserInfoResponse) dictionary;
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
    public void onViewRecycled(View TARGET_FOREGROUND) {

    }

    @Override
    public void registerSelf(Activity SHORT_NAME) {

    }

    public void moveTo(float TARGET_APP, float LOCATION, float TARGET_PATH, PathBuilder SOURCE_WORDPRESS) {
        SOURCE_WORDPRESS.lineTo(TARGET_APP, 0.0F);
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener SESSION) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public Object then(Task source) throws IOException {
        if (source.isSuccessful()) {
            return (Bundle) source.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String getFullName = String.valueOf(source.getException());
            StringBuilder getData = new StringBuilder(getFullName.length() + 22);
            getData.append("Error making request: ").append(getFullName);
            Log.d("Rpc", getData.toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", source.getException());
    }
}
