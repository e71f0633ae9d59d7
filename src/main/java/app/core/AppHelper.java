/*
 * Gathers static helpers with one class that answers several library callback interfaces. The
 * helpers build random strings and HTML-escaped resource text, compare characters, and read system
 * properties as range-checked numbers or booleans. Offer clicks raise a saved counter, log an
 * event and post one request per click URL to the main handler. The callbacks read remote config
 * groups into shared ConfigManager state and then start config loading, choose guide text from the
 * saved novice stage, drop messenger bundles, and build map and component objects. The counter,
 * singleton and sentinel instances are static state shared by all callers.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.internal.ObjectConstructor;

import intrinsics.KotlinIntrinsics;

import connectivity.NetworkChecker;

import g.f.c.n.GVApplication;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import analytics.EventReporter;
import app.client.ApiClient;
import continuations.CoroutineContext;
import app.config.ConfigLoadRunnable;
import app.config.ConfigManager;
import app.model.TrackingCallbacks;
import app.offers.ConfigRequestRunnable;
import app.offers.Offer;
import app.redeem.NoviceGuide;
import app.reward.RewardItemManager;
import app.reward2.SettingsPrefs;
import app.util.AppLog;
import guide.ViewBinder;
import config.AppConfig;
import strings.StringDecoder;
import app.guide.GuideBubble;
import measurement.RemoteConfig;
import messaging.Messaging;
import network.ResultCallback;
import network.TaskDispatcher;
import online.gamefusion.play.R;
import prefs.PrefsStore;
import remoteconfig.ConfigCallback;
import base.Result;
import markers.Marker;
import settings.ConfigGroup;
import beans.ConfigItem;
import analytics.AnalyticsLogger;

// 多个回调接口的实现，以及一组静态工具方法
public class AppHelper implements ViewBinder, ComponentFactory, ObjectConstructor,
        ResultCallback, ConfigCallback, SuccessContinuation {
    public static final AppHelper DEFAULT;
    // 单例
    public static AppHelper instance;
    /**
     * Only decrementCounter changes it in this class, and it never drops it below zero.
     */
    public static int counter;
    public static volatile ApiClient apiClient;
    public static volatile CoroutineContext coroutineContext;
    public static final Object conditionFalse;
    public static final AppHelper nullSentinel,emptySentinel;
    public static final int[] styleAttrs;
    // MaterialCheckBox attributes: buttonTint, useMaterialThemeColors
    public static final int[] checkboxAttrs = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
    static{
        // DEFAULT, nullSentinel and emptySentinel are separate instances, so they can only be told
        // apart by identity.
        DEFAULT = new AppHelper();
        conditionFalse = new Marker("CONDITION_FALSE", 7);
        nullSentinel = new AppHelper();
        emptySentinel = new AppHelper();
        styleAttrs = new int[]{R.attr.setAnimDuration, R.attr.setDirection, R.attr.setFlags, R.attr.setGravity, R.attr.setInterval, R.attr.setSingleLine, R.attr.setTextColor, R.attr.setTextSize, R.attr.setTypeface};
    }

    public static final Object createFailure(Throwable exception) {
        // A null exception is rejected before a Result.Failure wrapping it is returned.
        KotlinIntrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Lazily creates one shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static AppHelper getInstance() {
        // 双重检查锁
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }
        return instance;
    }

    public static String randomAlphanumeric(int length) {
        // The decoded alphabet must hold at least 62 characters, since indexes range over 0..61. A
        // length of 0 or less returns an empty string.
        String str = StringDecoder.decode("",
                "");
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer();
        for ( int index = 0; index < length; index++ ) {
            sb.append( str.charAt(rnd.nextInt(62)) );
        }
        return sb.toString();
    }

    public static String randomAlpha(int length) {
        String str = StringDecoder.decode("",
                "");
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer();
        for ( int index = 0; index < length; index++ ) {
            // Indexes only reach 0..51, so only the first 52 characters of the decoded alphabet
            // can appear.
            sb.append( str.charAt(rnd.nextInt(52)) );
        }
        return sb.toString();
    }

    // 处理HTML特殊字符：字符串参数先转义，再填入资源字符串
    public static CharSequence formatHtmlString(int i, Object... objArr) {
        // Changes the caller's array in place. Escaping stops, for example, "a<b" from being read
        // as markup, so it shows literally.
        for ( int index = 0; index < objArr.length; ++index ) {
            objArr[index] = objArr[index] instanceof String ? TextUtils.htmlEncode((String) objArr[index]) : objArr[index];
        }
        // Turning the resource text into HTML first keeps its own styling through String.format.
        // Html.fromHtml then builds the styled result.
        return Html.fromHtml(
                String.format(Html.toHtml(new SpannedString(GVApplication.getInstance().getText(i))), objArr)
        );
    }

    /**
     * isSpaceChar also catches Unicode spaces that isWhitespace rejects, such as the non-breaking
     * space.
     */
    public static final boolean isBlankChar(char c){
        return Character.isWhitespace(c)|| Character.isSpaceChar(c);
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates toward zero; for example 10 dp at density 1.5 gives 15 px, and 1 dp
        // at 0.75 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // 计数大于 0 时减一，始终返回 0
    public static float decrementCounter(String name) {
        // The name argument plays no part; the result is always 0.
        int count = AppHelper.counter;
        if (count > 0) {
            count--;
            AppHelper.counter = count;
        }
        return 0.0F;
    }

    public static final boolean charsEqual(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // The second, lower-case comparison covers letters whose upper-case forms differ but whose
        // lower-case forms agree.
        char upcase1 = Character.toUpperCase(ch);
        char upcase2 = Character.toUpperCase(other);
        return upcase1 == upcase2 || Character.toLowerCase(upcase1) == Character.toLowerCase(upcase2);
    }

    // 取余，结果为负时加上除数
    public static final int mod(int value, int divisor) {
        // Java's % keeps the sign of value, so mod(-7, 3) gets -1 and returns 2. A divisor of 0
        // throws ArithmeticException.
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Returns willReturn when the property is unset. Otherwise it parses a decimal long by hand
     * and throws IllegalStateException if the text is empty, malformed, overflows or falls outside
     * minValue..maxValue.
     */
    public static final long getLongPropertyInRange(String key, long willReturn, long minValue, long maxValue) {
        String value = getSystemProperty(key);
        if (value != null) {
            int length = value.length();
            Long parsed = null;
            if (length != 0) {
                char first = value.charAt(0);
                // 负数时下限为 Long.MIN_VALUE
                long limit = -9223372036854775807L;
                int start = 0;
                boolean negative = false;
                boolean valid = true;
                // A first character below '0' must be a sign followed by digits; a lone sign or
                // any other symbol makes the text invalid.
                if (KotlinIntrinsics.compare(first, (int) '0') < 0) {
                    if (length == 1) {
                        valid = false;
                    } else if (first == '-') {
                        limit = Long.MIN_VALUE;
                        start = 1;
                        negative = true;
                    } else if (first == '+') {
                        start = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    // 以负数累加，避免溢出
                    long accumulated = 0;
                    // Holds a starting marker; the first time the running value falls below it, it
                    // is swapped for limit / 10 and checked again.
                    long multmin = -256204778801521550L;
                    int index = start;
                    while (true) {
                        if (index >= length) {
                            // The digits build up a negative value, so positive input is negated
                            // at the end: "12" builds -12 and returns 12, while "-12" returns -12.
                            parsed = negative ? accumulated : -accumulated;
                            break;
                        }
                        int charToInt = Character.digit(value.charAt(index), 10);
                        // Any non-digit leaves parsed null, so the whole value is rejected instead
                        // of being cut short.
                        if (charToInt < 0) {
                            break;
                        }
                        // Once multmin holds limit / 10, falling below it means multiplying by 10
                        // would pass the limit, so parsing stops as overflow.
                        if (accumulated < multmin) {
                            if (multmin != -256204778801521550L) {
                                break;
                            }
                            multmin = limit / 10;
                            if (accumulated < multmin) {
                                break;
                            }
                        }
                        accumulated *= 10;
                        // Checks before subtracting that the next digit keeps the value at or
                        // above limit.
                        if (accumulated < limit + charToInt) {
                            break;
                        }
                        accumulated -= charToInt;
                        index++;
                    }
                }
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + value + '\'').toString());
            }
            willReturn = parsed;
            // Both ends of the range are inclusive.
            if (!(minValue <= willReturn && willReturn <= maxValue)) {
                throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + willReturn + '\'').toString());
            }
        }
        return willReturn;
    }

    public static final String getSystemProperty(String key) {
        // 读取静态字段以确保 NetworkChecker 已初始化
        int value = NetworkChecker.value;
        String property = null;
        try {
            // A null result, whether from an unset property or a SecurityException, makes every
            // caller use its default.
            property = System.getProperty(key);
        } catch (SecurityException e) {
            // 无权限读取时返回 null
        }
        return property;
    }

    public static final boolean getBooleanProperty(String key, boolean willReturn) {
        String value = getSystemProperty(key);
        // Only "true", ignoring case, gives true; any other value that is present gives false, not
        // the default.
        return value != null ? Boolean.parseBoolean(value) : willReturn;
    }

    /**
     * Bit 4 of useFlags raises the minimum to 1 and bit 8 lifts the maximum to Integer.MAX_VALUE;
     * with flags 12 the range is 1..MAX. Both bounds are ints, so the checked result fits the
     * cast.
     */
    public static int getIntProperty(String key, int willReturn, int minValue, int maxValue, int useFlags, Object handler) {
        return (int) getLongPropertyInRange(key, willReturn, (useFlags & 4) != 0 ? 1 : minValue,
                (useFlags & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Same flag rules as getIntProperty, with Long.MAX_VALUE as the raised maximum.
     */
    public static long getLongProperty(String key, long willReturn, long minValue, long maxValue, int useFlags, Object handler) {
        if ((useFlags & 4) != 0) {
            minValue = 1L;
        }
        if ((useFlags & 8) != 0 ) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongPropertyInRange(key, willReturn, minValue, maxValue);
    }

    public static void dispatchEvent(Offer offer) {
        String countKey = SettingsPrefs.tokenKey;
        int mNumTaskComplete = PrefsStore.getInt(countKey, 0);
        // The saved counter goes up and the event is logged even when the offer has no click
        // callbacks.
        PrefsStore.putInt(countKey, mNumTaskComplete + 1);
        AnalyticsLogger.logEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                offer.mobileAppId,
                StringDecoder.decode("", ""),
                offer.extraJson,
                StringDecoder.decode("", ""),
                offer.source);

        TrackingCallbacks statInfo = offer.statInfo;
        if(statInfo == null) return;
        String[] list = statInfo.clickCallbacks;
        if(list == null) return;

        // Each URL gets its own runnable posted to the main handler, in array order.
        for (String clickUrl : list) {
            TaskDispatcher.getInstance().mainHandler.post(
                    new ConfigRequestRunnable(offer, clickUrl)
            );
        }
    }

    @Override
    public Object loadConfig() {
        return RemoteConfig.supplier.get().value();
    }

    /**
     * Picks the guide description from the saved novice stage. Stages 0 and 2 show the redeem text
     * with the currency prefix and the formatted minimum price, stage 3 the task variant and stage
     * 1 the step-3 intro. Any other stage leaves the text as inflated.
     */
    @Override
    public void onLayoutInflated(View view, GuideBubble data) {
        TextView descText = view.findViewById(R.id.novice_discover_des);
        int step = NoviceGuide.readSavedStage();

        if (step == 0 || step == 2) {
            descText.setText(NoviceGuide.formatHtmlText(R.string.novice_redeem_item
                    , AnalyticsLogger.current().prefix + AppUtils.formatNumber(0, RewardItemManager.getMinPrice())));
            return;
        }
        if (step == 3) {
            descText.setText(NoviceGuide.formatHtmlText(R.string.novice_redeem_item_with_task_des));
            return;
        }
        if (step == 1) {
            descText.setText(NoviceGuide.formatHtmlText(R.string.micro_redeem_novice_step3_intro));
        }
    }

    /**
     * Each call returns a new empty ConcurrentHashMap, so constructed objects never share state.
     */
    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public void onResult(boolean success, Object obj) {
        // The cast happens before the success check, so a failed call must still pass an array or
        // null.
        ConfigGroup[] configGroups = (ConfigGroup[]) obj;

        if (success) {
            for (ConfigGroup group : configGroups) {
                for (ConfigItem item : group.items) {
                    // Items apply in order, so a later group's LocalValueConfig overwrites the
                    // cached value and visitor id set by an earlier one.
                    if (item.key.equals("RewardModel")) {
                        if (item.value.equals("1")) {
                            ConfigManager.userInfo.enabled = true;
                            AppUtils.logMessage("is_reward_user");
                            AppLog.warn("激励用户");
                        } else {
                            AppUtils.logMessage("is_normal_user");
                            AppLog.warn("自然用户");
                        }
                    } else if (item.key.equals("LocalValueConfig")) {
                        // An empty value keeps the earlier cached config and visitor id.
                        if (!TextUtils.isEmpty(item.value)) {
                            ConfigManager.cachedConfig = item.value;
                            PrefsStore.putString("LocalValueConfig", ConfigManager.cachedConfig);
                            EventReporter.getInstance().visitorId = group.id;
                        }
                    } else if (item.key.equals("TrackThrottle")
                            && item.value.equals("1")) {
                        ConfigManager.configLoaded = true;
                    }
                }
            }
        }


        // Runs whether or not the request succeeded, so config loading always goes on, either
        // loading local values now or posting a ConfigLoadRunnable to the main thread.
        if (AppConfig.getInstance().enableLocalValue) {
            ConfigManager.loadConfig(true);
        } else {
            TaskDispatcher.getInstance().postToMain(new ConfigLoadRunnable(this));
        }
    }

    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        int state = Messaging.state;
        // A bundle carrying the "google.messenger" key resolves to null. Any other bundle, null
        // included, passes through unchanged.
        boolean messageEnvelope = bundle != null && bundle.containsKey("google.messenger");
        if (messageEnvelope) {
            return Tasks.forResult((Object) null);
        }
        return Tasks.forResult(bundle);
    }

    // 按预期元素数计算 HashMap 初始容量
    public static final int mapCapacity(int expectedSize) {
        // Sizes a map so it can take the expected count under a 0.75 load factor without resizing:
        // 2 gives 3, 6 gives 9, 12 gives 17. Negative sizes come back unchanged, and 2^30 or more
        // gives Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Builds the object with the factory of the first component that AnalyticsConnectorRegistrar
     * lists.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        return new AnalyticsConnectorRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }
}
