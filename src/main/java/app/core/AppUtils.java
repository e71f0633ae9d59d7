/*
 * Gathers unrelated static helpers: coroutine continuation plumbing, list and array utilities,
 * decimal arithmetic and number formatting, JSON-backed module configuration lookup, analytics
 * event reporting, Material shape elevation updates, and a chain pass that feeds constraints into
 * a layout linear system. The typed config getters getString, getBoolean, getDouble and getInt all
 * go through getConfigValue to readConfigValue. readConfigValue initialises ConfigRegistry.store
 * on first use and then parses one module's JSON content on each call. formatCurrency and
 * formatAmount build on formatDouble, which takes its fraction digits from the value's own decimal
 * scale. An instance also serves as a Gson ObjectConstructor that produces TreeMaps, and as a
 * settings supplier.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import app.language.ModuleConfig;
import app.language.ModuleConfigStore;

import app.config.ConfigManager;

import app.util.AppLog;
import app.util.JsonBuilder;

import analytics.EventReporter;

import app.shapes.MaterialShapeDrawable;
import app.shapes.ArcPathCommand;
import app.shapes.RoundedCornerTreatment;

import api.ApiException;

import base.Lazy;
import base.Result;
import base.SynchronizedLazyImpl;

import builders.ListBuilder;

import collections.EmptyList;

import color.WhitePoint;

import config.AppConfig;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import continuations.Continuation;
import continuations.ContinuationInterceptor;
import continuations.CoroutineContext;

import coroutines.CompletedExceptionally;
import coroutines.CompletedWithCancellation;
import coroutines.ConfigRegistry;
import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineExceptionHandlers;
import coroutines.DispatchedTask;
import coroutines.UndispatchedCoroutine;

import corner.CornerShape;

import strings.StringDecoder;

import dispatcher.DispatchedContinuation;
import dispatcher.ThreadContext;

import elevation.ElevationOverlayProvider;

import flags.MeasurementFlags;

import functions.Function0;
import functions.Function1;

import util.ListUtils;

import intrinsics.KotlinIntrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

import jvm.ClassBasedDeclarationContainer;

import analytics.AnalyticsLogger;

import measurement.SettingsSupplier;

import reflect.KClass;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

import suspending.ContinuationImpl;

import undispatched.UndispatchedCompletions;

import widgets.ChainHead;
import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

public class AppUtils implements ObjectConstructor, SettingsSupplier {

    /**
     * Created on the first getInstance call; it is a separate object from INSTANCE and
     * sharedInstance, so identity checks between the three differ.
     */
    public static AppUtils instance;
    public static CornerShape layoutStrategy;
    /**
     * Created eagerly when the class loads, unlike the instance field.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public static String[] emulatorDevicePaths = {
        "/dev/socket/qemud", 
        "/dev/qemu_pipe"
    };

    public static String[] emulatorHardwareNames = {
        "goldfish"
    };

    /**
     * A shared zero-length array, so callers can return it instead of allocating a new empty one.
     */
    public static final int[] EMPTY_INTS = {};

    public static final AppUtils sharedInstance = new AppUtils();
    /**
     * Chromaticity coordinate pairs for the standard CIE illuminants, each wrapped in a
     * WhitePoint.
     */
    public static final WhitePoint   ILLUMINANT_C = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint   ILLUMINANT_D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint   ILLUMINANT_D55 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint   ILLUMINANT_D65 = new WhitePoint(0.31271f, 0.32902f);

    /**
     * D50 white as a tristimulus triple, normalised so that the middle (Y) component is 1.
     */
    public static final float[] D50_WHITE_POINT = {0.964212f, 1.0f, 0.825188f};

    /**
     * Both ends are inclusive: nextInt(max - min + 1) yields 0..max-min, which is then shifted by
     * min, so randomInt(3, 5) returns 3, 4 or 5. When max < min the bound is zero or negative and
     * nextInt throws IllegalArgumentException. A span wider than Integer.MAX_VALUE overflows the
     * bound. Each call creates a new Random.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }
    
    /**
     * Returns null when the module or key is absent, because null is readConfigValue's fallback
     * for String.
     */
    public static String getString(String category_id, String key) {
        return getConfigValue(category_id, key, String.class);
    }

    /**
     * Builds the pattern as the date part, a single space, then the time part. LONG and MEDIUM
     * share one date pattern, and FULL, LONG and MEDIUM share one time pattern. Any style outside
     * the four DateFormat constants throws before a formatter is created. The formatter always
     * uses Locale.US, whatever the device locale.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String pattern = "";
        switch (dateStyle) {
            case DateFormat.FULL: pattern = "";
            break;
            case DateFormat.LONG:
            case DateFormat.MEDIUM: pattern = "";
            break;
            case DateFormat.SHORT: pattern = "";
            break;
            default:
                throw new IllegalArgumentException(ListUtils.concat("Unknown DateFormat style: ", dateStyle));
        }

        pattern += " ";

        switch (timeStyle) {
            case DateFormat.FULL: 
            case DateFormat.LONG:
            case DateFormat.MEDIUM: pattern += "";
            break;
            case DateFormat.SHORT: pattern += "";
            break;
            default:
                throw new IllegalArgumentException(ListUtils.concat("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * The context's own CoroutineExceptionHandler gets the first chance, and the method returns
     * once that handler finishes without throwing. If there is no handler, or the handler rethrows
     * the same throwable, th goes to CoroutineExceptionHandlers.handleImpl unchanged.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = coroutineContext.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable th2) {
            // A handler that throws a different throwable is wrapped, with the original added as
            // suppressed. The identity check keeps a rethrown original from appearing as both the
            // cause and a suppressed exception of the wrapper.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                runtimeException.addSuppressed(th);
                th = runtimeException;
            }
        }
        CoroutineExceptionHandlers.handleImpl(coroutineContext, th);
    }

    /**
     * Caches the intercepted continuation on the ContinuationImpl, so the interceptor runs at most
     * once per instance and later calls return impl.intercepted directly. A continuation that is
     * not a ContinuationImpl is returned as given. With no interceptor in the context, or one that
     * returns null, the impl itself is cached and returned.
     */
    public static final Continuation intercepted(Continuation continuation) {
        KotlinIntrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl = (ContinuationImpl) (continuation instanceof ContinuationImpl ? continuation : null);
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                CoroutineContext context = impl.context;
                KotlinIntrinsics.checkNotNull(context);
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key.INSTANCE);
                continuation = interceptor != null ? interceptor.interceptContinuation(impl) : impl;
                if (continuation == null) {
                    continuation = impl;
                }
                impl.intercepted = continuation;
            }
        }
        return continuation;
    }

    public static final Lazy createLazy(Function0 initializer) {
        return new SynchronizedLazyImpl<>(initializer, null, 2);
    }

    /**
     * Collections.singletonList gives an immutable one-element list. A null element is allowed,
     * and add or set on the result throw UnsupportedOperationException.
     */
    public static final List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        KotlinIntrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * Each operand goes through Double.toString, so it keeps its shortest decimal form rather than
     * its full binary expansion: 0.1 * 3 gives 0.3 instead of 0.30000000000000004. NaN or infinite
     * input makes the BigDecimal constructor throw NumberFormatException.
     */
    public static double multiplyDecimal(double d2, double d3) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d2));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d3));
        return bigDecimal.multiply(bigDecimal2).doubleValue();
    }
    
    /**
     * Size 0 maps to the shared EmptyList and size 1 to a new singleton list holding the same
     * element. Anything larger returns the input list itself, not a copy.
     */
    public static final List toSingletonOrEmpty(List list) {
        int size = list.size();
        return size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : EmptyList.INSTANCE;
    }

    /**
     * Finds the latest end time (startDelay plus duration) across the list, then prepends a no-op
     * ValueAnimator of that length so the set runs at least that long. With animators of (delay
     * 100, duration 200) and (delay 0, duration 250), the filler lasts 300 ms. The caller's list
     * is changed in place and must support add at index 0. An empty list gets a filler of duration
     * 0.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List list) {
        long j = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            Animator animator = (Animator) list.get(i2);
            long startDelay = animator.getStartDelay();
            j = Math.max(j, startDelay + animator.getDuration());
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        list.add(0, ofInt);
        animatorSet.playTogether(list);
    }

    /**
     * Unwraps a CompletedExceptionally state into a failure value built from its cause. Any other
     * state, null included, passes through unchanged.
     */
    public static final Object recoverResult(Object state, Continuation continuation) {
        if (state instanceof CompletedExceptionally) {
            return AppHelper.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    /**
     * Nulls one slot so the array no longer holds that reference; an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final void clearElement(Object[] objArr, int i2) {
        KotlinIntrinsics.checkNotNullParameter(objArr, "<this>");
        objArr[i2] = null;
    }

    /**
     * Clears the half-open range [i2, i3), so the end index is not touched. Nothing happens when
     * i2 >= i3.
     */
    public static final void clearRange(Object[] objArr, int i2, int i3) {
        KotlinIntrinsics.checkNotNullParameter(objArr, "<this>");
        while (i2 < i3) {
            clearElement(objArr, i2);
            i2++;
        }
    }

    /**
     * Turns the task's state into either a failure built from its exceptional result or the
     * successful value, then resumes with it. When undispatched is false, the delegate is resumed
     * directly. When it is true, the delegate must be a DispatchedContinuation. Its inner
     * continuation is then resumed on the current thread, after the thread context has been
     * switched to that continuation's context.
     */
    public static final void resumeWith(DispatchedTask task, Continuation delegate, boolean undispatched) {
        Object result;
        UndispatchedCoroutine completion;
        // takeState is called once, and the same state object feeds both the exception check and
        // the success extraction.
        Object state = task.takeState();
        Throwable th = task.getExceptionalResult(state);
        if (th != null) {
            result = AppHelper.createFailure(th);
        } else {
            result = task.getSuccessfulResult(state);
        }
        if (!undispatched) {
            delegate.resumeWith(result);
        } else {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            // Installs the context's thread-local elements and keeps the previous values so they
            // can be restored afterwards.
            Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
            // A completion can only need to take over the restore when something was actually
            // installed, so updateCompletion is skipped for NO_THREAD_ELEMENTS.
            if (oldValue != ThreadContext.NO_THREAD_ELEMENTS) {
                completion = UndispatchedCompletions.updateCompletion(continuation, context, oldValue);
            } else {
                completion = null;
            }
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                if (completion == null || completion.clearThreadContext()) {
                    ThreadContext.restoreThreadContext(context, oldValue);
                }
            }
        }
    }

    /**
     * Stores value as the drawable state's elevation and calls updateZ only when the value
     * changed, so repeated calls with the same value do no work. Views whose background is not a
     * MaterialShapeDrawable, including a null background, are left alone.
     */
    public static void setShadowAlpha(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.MaterialShapeDrawableState state = drawable.drawableState;
            if (state.elevation != value) {
                state.elevation = value;
                drawable.updateZ();
            }
        }
    }

    /**
     * Acts only when the state has an overlay provider with the overlay enabled. It sums
     * getElevation over each ancestor that is a View and stops at the first parent that is not a
     * View, such as the view root. For parents with elevations 4 and 2 the total is 6. updateZ
     * runs only when that sum differs from the stored parentAbsoluteElevation.
     */
    public static void updateShadowElevation(View view, MaterialShapeDrawable background) {
        ElevationOverlayProvider provider = background.drawableState.elevationOverlayProvider;
        if (provider != null && provider.elevationOverlayEnabled) {
            float elevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                elevation += ((View) parent).getElevation();
            }
            MaterialShapeDrawable.MaterialShapeDrawableState state = background.drawableState;
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation;
                background.updateZ();
            }
        }
    }

    /**
     * A status code of zero or below completes the task with obj, and any positive code fails it
     * with an ApiException wrapping the status. A TaskCompletionSource can be completed once, so a
     * second call on the same source throws.
     */
    public static void setResultOrException(Status status, Object obj, TaskCompletionSource taskCompletionSource) {
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(obj);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
    }

    /**
     * Splits format by the regular expression splitStr, serialises the pieces as a JSON string
     * array, and lets Gson read that array as int[]. For example, "1,2,3" with "," gives [1, 2,
     * 3]. Gson accepts quoted numeric strings for int elements, but a piece that is not an integer
     * makes fromJson throw.
     */
    public static int[] parseIntArray(String format, String splitStr) {
        Gson gson = new Gson();
        String[] createTagArray = format.split(splitStr);
        String jsonStr = gson.toJson(createTagArray);
        return gson.fromJson(jsonStr, int[].class);
    }

    /**
     * Always throws ArithmeticException and never returns normally.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Reverses recoverResult. A failed Result becomes a CompletedExceptionally holding its
     * exception. A success with an onCancellation callback becomes a CompletedWithCancellation
     * carrying the raw state. A success without a callback is returned unchanged.
     */
    public static final Object toResultWithTransform(Object state, Function1 onCancellation) {
        Throwable th = Result.exceptionOrNull(state);
        return th == null ? onCancellation != null ? new CompletedWithCancellation(state, onCancellation) : state : new CompletedExceptionally(th, false, 2);
    }

    /**
     * Returns the fallback when the key is missing or maps to null. Otherwise the stored value
     * must be an instance of the expected class, with subclasses accepted through
     * isAssignableFrom. If it is not, an IllegalStateException names the key, the expected type
     * and the actual type.
     */
    public static Object getBundleValue(Bundle bundle, String string, Class class0, Object object) {
        Object object0 = bundle.get(string);
        if (object0 == null) {
            return object;
        }
        if (class0.isAssignableFrom(object0.getClass())) {
            return object0;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", string, class0.getCanonicalName(), object0.getClass().getCanonicalName()));
    }

    /**
     * Always writes under the fixed key "value", replacing any earlier entry. Double and Long keep
     * their numeric type; every other type, Integer included, is stored as its toString text. A
     * null value throws NullPointerException in the final branch.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double)value).doubleValue());
        }
        else if (value instanceof Long) {
            bundle.putLong("value", ((Long)value).longValue());
        }
        else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * The cast is unchecked, so T must match class1. Otherwise a ClassCastException surfaces where
     * the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getConfigValue(String configDataStr, String key, Class<T> class1) {
        return (T) readConfigValue(configDataStr, key, class1);
    }

    /**
     * Finds the module's config by name, parses its content as a JSON object, and converts the
     * value at key to class1. String, Integer, Double, Float and Long use the matching getAs
     * accessor. Boolean is true only when the stored number is 1. Any other class is decoded by
     * re-parsing the element with Gson. When the module, its content or the key is missing, a type
     * default is returned instead.
     */
    public static Object readConfigValue(String configDataStr, String key, Class class1) {
        // The first call seeds the registry from the local value config, and later calls reuse the
        // same store.
        if (ConfigRegistry.store == null) {
            ConfigRegistry.init(AppConfig.getLocalValueConfig());
        }
        ModuleConfigStore store = ConfigRegistry.store;
        ModuleConfig moduleConfig;
        if (((HashMap) store.configs).containsKey(configDataStr)) {
            moduleConfig = (ModuleConfig) ((HashMap) store.configs).get(configDataStr);
        } else {
            AppLog.warn("" + configDataStr + " config is null");
            moduleConfig = null;
        }
        String moduleConfigVal;
        if (moduleConfig == null) {
            moduleConfigVal = null;
        } else {
            moduleConfigVal = moduleConfig.getContent();
        }
        // This only logs. Gson returns null for null or empty input, so the key lookups below are
        // skipped and the defaults apply.
        if (TextUtils.isEmpty(moduleConfigVal)) {
            AppLog.debug("Eva:\u672a\u80fd\u627e\u5230{moduleName}\u7684\u62d3\u5c55\u914d\u7f6e");
        }
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(moduleConfigVal, JsonObject.class);
        if (jsonObject != null) {
            if (jsonObject.has(key)) {
                JsonElement element = jsonObject.get(key);
                if (class1 == String.class) {
                    return element.getAsString();
                }
                if (class1 == Integer.class) {
                    return element.getAsInt();
                }
                if (class1 == Double.class) {
                    return element.getAsDouble();
                }
                if (class1 == Float.class) {
                    return element.getAsFloat();
                }
                if (class1 == Long.class) {
                    return element.getAsLong();
                }
                if (class1 == Boolean.class) {
                    // Booleans are stored as numbers: 1 means true and any other number means
                    // false. A JSON true or false literal here makes getAsInt throw
                    // NumberFormatException.
                    return element.getAsInt() == 1;
                }
                // Arrays and objects are re-serialised and decoded into class1. An element that is
                // neither, such as a plain number requested as an unlisted class, makes
                // getAsJsonObject throw IllegalStateException.
                if (element instanceof JsonArray) {
                    return gson.fromJson(element.getAsJsonArray().toString(), class1);
                }
                return gson.fromJson(element.getAsJsonObject().toString(), class1);
            }
        }
        // Defaults for a missing module, content or key: null for String and for unlisted classes,
        // zero for the numeric types, and false for Boolean.
        if (class1 == String.class) {
            return null;
        }
        if (class1 == Integer.class) {
            return 0;
        }
        if (class1 == Double.class) {
            return 0.0d;
        }
        if (class1 == Float.class) {
            return Float.valueOf(0.0f);
        }
        if (class1 == Long.class) {
            return 0L;
        }
        if (class1 == Boolean.class) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Sends the bare event name with no properties, using the same fixed arguments that logEvent
     * passes to reportEvent.
     */
    public static void logMessage(String str) {
        EventReporter.getInstance().sendEvent(str, "", 0, 1, null, null, false);
    }

    /**
     * An even number of varargs is read as key/value pairs, so ("id", 5, "name", null) produces
     * properties id="5" and name="null". A pair whose key is null is dropped. A call with no extra
     * arguments passes an empty array, not null, so it reports an empty JsonObject. Exactly one
     * argument is sent as the whole payload, unless it is null. Other odd counts send nothing, and
     * a null array falls back to logMessage.
     */
    public static void logEvent(String eventName, Object... objArr) {
        if (objArr != null) {
            int i = 0;
            if (objArr.length % 2 == 0) {
                JsonObject properties = new JsonObject();
                while (i < objArr.length) {
                    Object obj = objArr[i];
                    if (obj != null) {
                        String str = obj.toString();
                        Object str2 = objArr[i + 1];
                        properties.addProperty(str, str2 != null ? str2.toString() : "null");
                    }
                    i += 2;
                }
                EventReporter.getInstance().reportEvent(eventName, "", 0, 1, null, properties, false);
            } else if (objArr.length == 1) {
                Object obj2 = objArr[0];
                if (obj2 != null) {
                    EventReporter.getInstance().reportEvent(eventName, "", 0, 1, null, obj2, false);
                }
            }
        } else {
            logMessage(eventName);
        }
    }

    /**
     * Uses the same Double.toString route as multiplyDecimal, so 0.1 + 0.2 yields 0.3 rather than
     * 0.30000000000000004.
     */
    public static double addDecimal(double d2, double d3) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d2));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d3));
        return bigDecimal.add(bigDecimal2).doubleValue();
    }

    // Collects each chain of the container once, then adds its constraints to the linear system.
    public static void applyChainConstraints(ConstraintWidgetContainer container, LinearSystem system, ArrayList widgets, int orientation) {
        // offset picks the anchor pair for the requested axis: 0 and 1 for horizontal, 2 and 3 for
        // vertical. Throughout the method, mListAnchors[offset] is the begin side and
        // mListAnchors[offset + 1] is the end side.
        int offset;
        int chainsSize;
        ChainHead[] chainsArray;
        if (orientation == 0) {
            chainsSize = container.mHorizontalChainsSize;
            chainsArray = container.mHorizontalChainsArray;
            offset = 0;
        } else {
            chainsSize = container.mVerticalChainsSize;
            chainsArray = container.mVerticalChainsArray;
            offset = 2;
        }
        // The first phase runs only while mDefined is false. It walks the chain once and caches
        // counts, sizes, the first and last visible widgets and the match-constraint lists on the
        // ChainHead. The flag is set after the walk, so later calls reuse that cache.
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            ChainHead chain = chainsArray[chainIndex];
            if (!chain.mDefined) {
                // anchorIndex picks the begin and end anchors for the chain's own orientation,
                // computed the same way as offset.
                int anchorIndex = chain.mOrientation * 2;
                ConstraintWidget widget = chain.mFirst;
                ConstraintWidget previous = widget;
                boolean done = false;
                while (!done) {
                    // Every member is counted, gone ones included. Links left from an earlier pass
                    // are cleared so they are rebuilt during this walk.
                    chain.mWidgetsCount++;
                    widget.mNextChainWidget[chain.mOrientation] = null;
                    widget.mListNextMatchConstraintsWidget[chain.mOrientation] = null;
                    // Visibility 8 is Android's GONE value; gone widgets add nothing to sizes,
                    // margins or visible counts.
                    if (widget.mVisibility != 8) {
                        chain.mVisibleWidgets++;
                        // A widget with dimension behaviour 3 adds no fixed size here, only its
                        // margins.
                        if (widget.getDimensionBehaviour(chain.mOrientation) != 3) {
                            chain.mTotalSize += chain.mOrientation == 0 ? widget.getWidth() : chain.mOrientation == 1 ? widget.getHeight() : 0;
                        }
                        // Both margins are added for each widget. The outer margins of the first
                        // and last visible widgets are subtracted after the walk. With three
                        // visible widgets of width 50 and margin 10 on each side, mTotalSize is
                        // 150 + 60 - 20 = 190, while mTotalMargins keeps all 60.
                        chain.mTotalSize += widget.mListAnchors[anchorIndex].getMargin();
                        chain.mTotalSize += widget.mListAnchors[anchorIndex + 1].getMargin();
                        chain.mTotalMargins += widget.mListAnchors[anchorIndex].getMargin();
                        chain.mTotalMargins += widget.mListAnchors[anchorIndex + 1].getMargin();
                        if (chain.mFirstVisibleWidget == null) {
                            chain.mFirstVisibleWidget = widget;
                        }
                        chain.mLastVisibleWidget = widget;
                        int[] behaviors = widget.mListDimensionBehaviors;
                        int current = chain.mOrientation;
                        // Behaviour-3 widgets with resolved default 0, 2 or 3 are counted and
                        // linked into a list through mListNextMatchConstraintsWidget. Only
                        // defaults 0 and 3 go into the weighted list.
                        if (behaviors[current] == 3) {
                            int[] matchDefaults = widget.mResolvedMatchConstraintDefault;
                            if (matchDefaults[current] == 0 || matchDefaults[current] == 3 || matchDefaults[current] == 2) {
                                chain.mWidgetsMatchCount++;
                                float[] weights = widget.mWeight;
                                float weight = weights[current];
                                // Only positive weights add to mTotalWeight. A negative weight
                                // marks the widget as unweighted, and a zero weight counts as
                                // defined but adds nothing.
                                if (weight > 0.0f) {
                                    chain.mTotalWeight += weights[current];
                                }
                                if (widget.mVisibility != 8 && behaviors[current] == 3 && (matchDefaults[current] == 0 || matchDefaults[current] == 3)) {
                                    if (weight < 0.0f) {
                                        chain.mHasUndefinedWeights = true;
                                    } else {
                                        chain.mHasDefinedWeights = true;
                                    }
                                    if (chain.mWeightedMatchConstraintsWidgets == null) {
                                        chain.mWeightedMatchConstraintsWidgets = new ArrayList<>();
                                    }
                                    chain.mWeightedMatchConstraintsWidgets.add(widget);
                                }
                                if (chain.mFirstMatchConstraintWidget == null) {
                                    chain.mFirstMatchConstraintWidget = widget;
                                }
                                ConstraintWidget lastMatch = chain.mLastMatchConstraintWidget;
                                if (lastMatch != null) {
                                    lastMatch.mListNextMatchConstraintsWidget[chain.mOrientation] = widget;
                                }
                                chain.mLastMatchConstraintWidget = widget;
                            }
                        }
                    }
                    // Links the previous widget forward to this one; this is skipped on the first
                    // iteration, where previous and widget are the same.
                    if (previous != widget) {
                        previous.mNextChainWidget[chain.mOrientation] = widget;
                    }
                    // The next widget belongs to the chain only if the link is mutual: this
                    // widget's end anchor targets it, and its begin anchor targets back to this
                    // widget. Otherwise the walk stops with widget as the last member.
                    ConstraintAnchor nextAnchor = widget.mListAnchors[anchorIndex + 1].mTarget;
                    ConstraintWidget next;
                    if (nextAnchor != null) {
                        next = nextAnchor.mOwner;
                        ConstraintAnchor[] nextAnchors = next.mListAnchors;
                        if (nextAnchors[anchorIndex].mTarget == null || nextAnchors[anchorIndex].mTarget.mOwner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // Setting next to widget makes the final assignment keep widget, so mLast
                    // below is the chain's last member.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                ConstraintWidget firstVisible = chain.mFirstVisibleWidget;
                if (firstVisible != null) {
                    chain.mTotalSize -= firstVisible.mListAnchors[anchorIndex].getMargin();
                }
                ConstraintWidget lastVisible = chain.mLastVisibleWidget;
                if (lastVisible != null) {
                    chain.mTotalSize -= lastVisible.mListAnchors[anchorIndex + 1].getMargin();
                }
                chain.mLast = widget;
                // In a right-to-left horizontal chain, the last widget acts as head, so its chain
                // style and bias drive the layout.
                if (chain.mOrientation == 0 && chain.mIsRtl) {
                    chain.mHead = widget;
                } else {
                    chain.mHead = chain.mFirst;
                }
                // When weighted and unweighted match widgets are mixed, the weighted step below
                // pins the unweighted ones to zero size instead of treating them as weight 1.
                chain.mHasComplexMatchWeights = chain.mHasDefinedWeights && chain.mHasUndefinedWeights;
            }
            chain.mDefined = true;
            // The second phase adds constraints. A non-null widgets list limits it to chains whose
            // first widget is in that list; null means every chain.
            if (widgets == null || widgets.contains(chain.mFirst)) {
                ConstraintWidget first = chain.mFirst;
                ConstraintWidget last = chain.mLast;
                ConstraintWidget firstVisibleWidget = chain.mFirstVisibleWidget;
                ConstraintWidget lastVisibleWidget = chain.mLastVisibleWidget;
                ConstraintWidget head = chain.mHead;
                float totalWeights = chain.mTotalWeight;
                // Container behaviour 2 on this axis enables extra bounds below that keep chain
                // widgets within the container.
                boolean isWrapContent = container.mListDimensionBehaviors[orientation] == 2;
                int chainStyle = orientation == 0 ? head.mHorizontalChainStyle : head.mVerticalChainStyle;
                boolean isChainSpread = chainStyle == 0;
                boolean isChainSpreadInside = chainStyle == 1;
                boolean isChainPacked = chainStyle == 2;

                ConstraintWidget widget = first;
                boolean done = false;
                // Connects each member's begin anchor to its target with a greater-than bound and
                // an equality, choosing strengths from the chain style and the member's position.
                while (!done) {
                    ConstraintAnchor begin = widget.mListAnchors[offset];
                    // Packed chains use strength 1 for the first and first visible widgets and 8
                    // for the other members. Other styles use 4, or 5 for a spread-only widget.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    boolean isSpreadOnly = widget.mListDimensionBehaviors[orientation] == 3 && widget.mResolvedMatchConstraintDefault[orientation] == 0;
                    ConstraintAnchor beginTarget = begin.mTarget;
                    // For members after the first, the margin of the begin target (the previous
                    // widget's end anchor) is added, so a gap with margins 8 and 4 becomes 12.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                        strength = 8;
                    }
                    ConstraintAnchor target = begin.mTarget;
                    if (target != null) {
                        if (widget == firstVisibleWidget) {
                            system.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 6);
                        } else {
                            system.addGreaterThan(begin.mSolverVariable, target.mSolverVariable, margin, 8);
                        }
                        if (isSpreadOnly && !isChainPacked) {
                            strength = 5;
                        }
                        // In a packed chain, a first visible widget that sits in a barrier uses
                        // strength 5 for this equality.
                        int equalityStrength = widget == firstVisibleWidget && isChainPacked && widget.mIsInBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, equalityStrength);
                    }
                    // Under wrap content, each visible behaviour-3 widget's end stays at or after
                    // its begin, and every member's begin stays at or after the container's begin.
                    if (isWrapContent) {
                        if (widget.mVisibility != 8 && widget.mListDimensionBehaviors[orientation] == 3) {
                            ConstraintAnchor[] anchors = widget.mListAnchors;
                            system.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
                        }
                        system.addGreaterThan(widget.mListAnchors[offset].mSolverVariable, container.mListAnchors[offset].mSolverVariable, 0, 8);
                    }
                    // The same mutual-link test as in the first phase, applied on the requested
                    // axis.
                    ConstraintAnchor nextAnchor = widget.mListAnchors[offset + 1].mTarget;
                    ConstraintWidget next;
                    if (nextAnchor != null) {
                        next = nextAnchor.mOwner;
                        ConstraintAnchor[] nextAnchors = next.mListAnchors;
                        if (nextAnchors[offset].mTarget == null || nextAnchors[offset].mTarget.mOwner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }

                // If the last member's end is connected, the last visible widget's end is tied to
                // its target. The equality uses strength 5 for a spread-only widget ending on the
                // container in a non-packed chain, and strength 4 for a packed chain ending on the
                // container. A lower-than bound at strength 6 against the last member's end target
                // is always added.
                if (lastVisibleWidget != null) {
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].mTarget != null) {
                        ConstraintAnchor end = lastVisibleWidget.mListAnchors[endIndex];
                        ConstraintAnchor endTarget;
                        if (lastVisibleWidget.mListDimensionBehaviors[orientation] == 3 && lastVisibleWidget.mResolvedMatchConstraintDefault[orientation] == 0
                                && !isChainPacked && (endTarget = end.mTarget).mOwner == container) {
                            system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            ConstraintAnchor packedTarget = end.mTarget;
                            if (packedTarget.mOwner == container) {
                                system.addEquality(end.mSolverVariable, packedTarget.mSolverVariable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.mSolverVariable, last.mListAnchors[endIndex].mTarget.mSolverVariable, -end.getMargin(), 6);
                    }
                }

                // Under wrap content, the container's end must lie beyond the last member's end
                // plus that end's margin.
                if (isWrapContent) {
                    ConstraintAnchor[] containerAnchors = container.mListAnchors;
                    int endIndex = offset + 1;
                    SolverVariable containerEnd = containerAnchors[endIndex].mSolverVariable;
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    system.addGreaterThan(containerEnd, lastAnchors[endIndex].mSolverVariable, lastAnchors[endIndex].getMargin(), 8);
                }

                // Weighted match widgets are sized against each other in consecutive pairs. Each
                // row ties the previous widget's size to the current one's by their weight ratio,
                // so at least two widgets are needed.
                ArrayList<ConstraintWidget> weighted = chain.mWeightedMatchConstraintsWidgets;
                if (weighted != null) {
                    int count = weighted.size();
                    if (count > 1) {
                        // When every match widget is unweighted, each counts as weight 1 and the
                        // total becomes the match-widget count.
                        if (chain.mHasUndefinedWeights && !chain.mHasComplexMatchWeights) {
                            totalWeights = chain.mWidgetsMatchCount;
                        }
                        ConstraintWidget lastMatch = null;
                        float lastWeight = 0.0f;
                        for (int weightedIndex = 0; weightedIndex < count; weightedIndex++) {
                            ConstraintWidget match = weighted.get(weightedIndex);
                            float weight = match.mWeight[orientation];
                            if (weight < 0.0f) {
                                // In the mixed case, an unweighted widget is pinned to zero size
                                // and skipped, so it never becomes lastMatch or part of a ratio.
                                if (chain.mHasComplexMatchWeights) {
                                    ConstraintAnchor[] anchors = match.mListAnchors;
                                    system.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            // A zero weight pins the widget's size to zero at strength 8, and that
                            // widget does not become lastMatch.
                            if (weight == 0.0f) {
                                ConstraintAnchor[] anchors = match.mListAnchors;
                                system.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 8);
                            } else {
                                // The row reads (prevBegin - prevEnd) + ratio * (nextEnd -
                                // nextBegin) = 0, which means prevSize = ratio * nextSize, with
                                // each size taken as end minus begin.
                                if (lastMatch != null) {
                                    ConstraintAnchor[] lastAnchors = lastMatch.mListAnchors;
                                    SolverVariable beginVariable = lastAnchors[offset].mSolverVariable;
                                    int endIndex = offset + 1;
                                    SolverVariable endVariable = lastAnchors[endIndex].mSolverVariable;
                                    ConstraintAnchor[] matchAnchors = match.mListAnchors;
                                    SolverVariable nextBegin = matchAnchors[offset].mSolverVariable;
                                    SolverVariable nextEnd = matchAnchors[endIndex].mSolverVariable;
                                    ArrayRow row = system.createRow();
                                    row.constantValue = 0.0f;
                                    if (totalWeights != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.variables.put(beginVariable, 1.0f);
                                            row.variables.put(endVariable, -1.0f);
                                        } else if (weight == 0.0f) {
                                            row.variables.put(nextBegin, 1.0f);
                                            row.variables.put(nextEnd, -1.0f);
                                        } else {
                                            // lastWeight / total divided by weight / total reduces
                                            // to lastWeight / weight. With weights 1 and 2 the
                                            // ratio is 0.5, so the earlier widget ends up half the
                                            // size of this one.
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            row.variables.put(beginVariable, 1.0f);
                                            row.variables.put(endVariable, -1.0f);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        // With equal weights or a zero total the ratio is 1,
                                        // giving equal sizes.
                                        row.variables.put(beginVariable, 1.0f);
                                        row.variables.put(endVariable, -1.0f);
                                        row.variables.put(nextEnd, 1.0f);
                                        row.variables.put(nextBegin, -1.0f);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }

                // This centring path serves packed chains and chains with a single visible widget.
                // The first visible begin and the last visible end are centred between the first
                // member's begin target and the last member's end target. It uses the head's bias
                // for this axis, at strength 7.
                if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                    ConstraintAnchor begin = first.mListAnchors[offset];
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    int endIndex = offset + 1;
                    ConstraintAnchor end = lastAnchors[endIndex];
                    SolverVariable beginTarget = begin.mTarget != null ? begin.mTarget.mSolverVariable : null;
                    SolverVariable endTarget = end.mTarget != null ? end.mTarget.mSolverVariable : null;
                    ConstraintAnchor firstAnchor = firstVisibleWidget.mListAnchors[offset];
                    if (lastVisibleWidget != null) {
                        end = lastVisibleWidget.mListAnchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
                        int beginMargin = firstAnchor.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(firstAnchor.mSolverVariable, beginTarget, beginMargin, bias, endTarget, end.mSolverVariable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisibleWidget != null) {
                    int matchCount = chain.mWidgetsMatchCount;
                    // When every member is a match widget, the centring uses strength 8 instead of
                    // 5.
                    boolean applyFixedEquality = matchCount > 0 && chain.mWidgetsCount == matchCount;
                    ConstraintWidget previousVisible = firstVisibleWidget;
                    ConstraintWidget next;
                    for (ConstraintWidget current = previousVisible; current != null; current = next) {
                        // Moves next past gone widgets to the next visible one, or to null.
                        for (next = current.mNextChainWidget[orientation]; next != null && next.mVisibility == 8; next = next.mNextChainWidget[orientation]) {}
                        if (next != null || current == lastVisibleWidget) {
                            ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                            SolverVariable beginVariable = beginAnchor.mSolverVariable;
                            SolverVariable beginTarget = beginAnchor.mTarget != null ? beginAnchor.mTarget.mSolverVariable : null;
                            // After the first visible widget, the begin target is the previous
                            // visible widget's end, so gone widgets in between take up no space.
                            if (previousVisible != current) {
                                beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                            } else if (current == firstVisibleWidget) {
                                ConstraintAnchor[] firstAnchors = first.mListAnchors;
                                if (firstAnchors[offset].mTarget != null) {
                                    beginTarget = firstAnchors[offset].mTarget.mSolverVariable;
                                } else {
                                    beginTarget = null;
                                }
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = offset + 1;
                            int endMargin = current.mListAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable beginNext;
                            if (next != null) {
                                nextAnchor = next.mListAnchors[offset];
                                beginNext = nextAnchor.mSolverVariable;
                            } else {
                                // After the last visible widget, the far side is the last member's
                                // end target.
                                nextAnchor = last.mListAnchors[endIndex].mTarget;
                                beginNext = nextAnchor != null ? nextAnchor.mSolverVariable : null;
                            }
                            SolverVariable beginNextTarget = current.mListAnchors[endIndex].mSolverVariable;
                            if (nextAnchor != null) {
                                endMargin += nextAnchor.getMargin();
                            }
                            int totalBeginMargin = previousVisible.mListAnchors[endIndex].getMargin() + beginMargin;
                            if (beginVariable != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                if (current == firstVisibleWidget) {
                                    // The first visible widget uses only its own begin margin,
                                    // since no previous widget's end margin applies.
                                    totalBeginMargin = firstVisibleWidget.mListAnchors[offset].getMargin();
                                }
                                system.addCentering(beginVariable, beginTarget, totalBeginMargin, 0.5f, beginNext, beginNextTarget,
                                        current == lastVisibleWidget ? lastVisibleWidget.mListAnchors[endIndex].getMargin() : endMargin,
                                        applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.mVisibility != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisibleWidget != null) {
                    int matchCount = chain.mWidgetsMatchCount;
                    boolean applyFixedEquality = matchCount > 0 && chain.mWidgetsCount == matchCount;
                    ConstraintWidget current = firstVisibleWidget;
                    ConstraintWidget previousVisible = current;
                    ConstraintWidget next;
                    for (; current != null; current = next) {
                        for (next = current.mNextChainWidget[orientation]; next != null && next.mVisibility == 8; next = next.mNextChainWidget[orientation]) {}
                        // Only widgets strictly between the first and last visible widgets are
                        // centred. A next equal to lastVisibleWidget becomes null, so the far side
                        // is measured against the last visible widget's begin.
                        if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                            if (next == lastVisibleWidget) {
                                next = null;
                            }
                            ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                            SolverVariable beginVariable = beginAnchor.mSolverVariable;
                            int endIndex = offset + 1;
                            SolverVariable beginTarget = previousVisible.mListAnchors[endIndex].mSolverVariable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = current.mListAnchors[endIndex].getMargin();
                            ConstraintAnchor nextAnchor;
                            SolverVariable beginNext;
                            SolverVariable beginNextTarget;
                            if (next != null) {
                                nextAnchor = next.mListAnchors[offset];
                                beginNext = nextAnchor.mSolverVariable;
                                beginNextTarget = nextAnchor.mTarget != null ? nextAnchor.mTarget.mSolverVariable : null;
                            } else {
                                nextAnchor = lastVisibleWidget.mListAnchors[offset];
                                beginNext = nextAnchor != null ? nextAnchor.mSolverVariable : null;
                                beginNextTarget = current.mListAnchors[endIndex].mSolverVariable;
                            }
                            int nextMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                            int totalBeginMargin = previousVisible.mListAnchors[endIndex].getMargin() + beginMargin;
                            int strength = applyFixedEquality ? 8 : 4;
                            if (beginVariable != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                system.addCentering(beginVariable, beginTarget, totalBeginMargin, 0.5f, beginNext, beginNextTarget, nextMargin, strength);
                            }
                        }
                        if (current.mVisibility != 8) {
                            previousVisible = current;
                        }
                    }
                    // Pins the outer ends. With two or more visible widgets, the first begins at
                    // its target and the last ends at its target, at strength 5. A single visible
                    // widget is centred between both targets instead.
                    ConstraintAnchor begin = firstVisibleWidget.mListAnchors[offset];
                    ConstraintAnchor beginTarget = first.mListAnchors[offset].mTarget;
                    int endIndex = offset + 1;
                    ConstraintAnchor end = lastVisibleWidget.mListAnchors[endIndex];
                    ConstraintAnchor endTarget = last.mListAnchors[endIndex].mTarget;
                    if (beginTarget != null) {
                        if (firstVisibleWidget != lastVisibleWidget) {
                            system.addEquality(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            system.addCentering(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 0.5f, end.mSolverVariable, endTarget.mSolverVariable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                        system.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
                    }
                }

                // Spread and spread-inside chains with more than one visible widget also centre
                // the whole visible range between the outer targets at strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                    ConstraintAnchor[] firstAnchors = firstVisibleWidget.mListAnchors;
                    ConstraintAnchor begin = firstAnchors[offset];
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = firstVisibleWidget;
                    }
                    int endIndex = offset + 1;
                    ConstraintAnchor end = lastVisibleWidget.mListAnchors[endIndex];
                    SolverVariable beginTarget = begin.mTarget != null ? begin.mTarget.mSolverVariable : null;
                    SolverVariable endTarget = end.mTarget != null ? end.mTarget.mSolverVariable : null;
                    // When trailing members are gone, the end target comes from the last member
                    // rather than from the last visible widget.
                    if (last != lastVisibleWidget) {
                        ConstraintAnchor lastEndTarget = last.mListAnchors[endIndex].mTarget;
                        endTarget = lastEndTarget != null ? lastEndTarget.mSolverVariable : null;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        begin = firstAnchors[offset];
                        end = firstAnchors[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleWidget.mListAnchors[endIndex].getMargin();
                        system.addCentering(begin.mSolverVariable, beginTarget, beginMargin, 0.5f, endTarget, end.mSolverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * A negative capacity throws before anything is allocated; zero gives an empty array.
     */
    public static final Object[] newArray(int i2) {
        if (i2 >= 0) {
            return new Object[i2];
        }
        throw new IllegalArgumentException("capacity must be non-negative.");
    }

    /**
     * The list must be a ListBuilder whose backing is null and which is still mutable; any other
     * List type throws ClassCastException. The builder is then flagged read-only and the same
     * instance is returned, not a copy.
     */
    public static final List toReadOnlyList(List list) {
        ListBuilder builder = (ListBuilder) list;
        if (builder.backing != null) {
            throw new IllegalStateException();
        }
        builder.checkIsMutable();
        builder.isReadOnly = true;
        return builder;
    }

    /**
     * Probes through reflection, so the check also runs where Android classes are absent. It
     * returns true only when android.os.Looper exists and getMainLooper returns a non-null looper.
     * A missing class or method, or an access or invocation failure, gives false.
     */
    public static boolean isRunningOnAndroid() {
        try {
            Class<?> getLooperCompatClass = Class.forName("android.os.Looper");
            Method getMainLooperMethod = getLooperCompatClass.getDeclaredMethod("getMainLooper");
            Object mainLooperInstance = getMainLooperMethod.invoke(null);

            if (mainLooperInstance != null) {
                return true;
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return false;
    }

    /**
     * Trims both strings and applies the same replacement to each. Each is then extended to at
     * least 14 characters and parsed as a long, and the result is -1, 0 or 1. Text that does not
     * parse as a long makes parseLong throw NumberFormatException.
     */
    public static int compareVersions(String v1, String v2) {
        v1 = v1.trim().replaceAll(StringDecoder.decode("", ""), "");
        String trimmed2 = v2.trim().replaceAll(StringDecoder.decode("", ""), "");
        StringBuilder builder1 = new StringBuilder(v1);
        StringBuilder builder2 = new StringBuilder(trimmed2);
        while (builder1.length() < 14) {
            builder1.append(StringDecoder.decode("", ""));
        }
        while (builder2.length() < 14) {
            builder2.append(StringDecoder.decode("", ""));
        }
        long first = Long.parseLong(builder1.toString());
        long second = Long.parseLong(builder2.toString());
        return first == second ? 0 : (first > second ? 1 : -1);
    }

    /**
     * A linear scan: an empty array returns false, and a null array throws NullPointerException.
     */
    public static boolean containsInt(int[] array, int id) {
        for (int i2 : array) {
            if (i2 == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Arrays.copyOf truncates when i2 is smaller than the length and pads with nulls when it is
     * larger. A negative size throws NegativeArraySizeException.
     */
    public static final Object[] copyOfArray(Object[] objArr, int i2) {
        KotlinIntrinsics.checkNotNullParameter(objArr, "<this>");
        Object[] copyOf = Arrays.copyOf(objArr, i2);
        KotlinIntrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    /**
     * Only 1 yields an ArcPathCommand; 0 and every other value produce a new
     * RoundedCornerTreatment.
     */
    public static CornerShape createStrategy(int i2) {
        if (i2 != 0) {
            if (i2 != 1) {
                return new RoundedCornerTreatment();
            }
            return new ArcPathCommand();
        } else {
            return new RoundedCornerTreatment();
        }
    }

    /**
     * Math.hypot avoids overflow or underflow from squaring intermediate values; distance(0, 0, 3,
     * 4) is 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Divides to 10 decimal places. Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 2/3 gives
     * 0.6666666667 and 1/3 gives 0.3333333333. A zero divisor throws ArithmeticException.
     */
    public static double divideDecimal(double d2, double d3) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d2));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d3));
        return bigDecimal.divide(bigDecimal2, 10, 4).doubleValue();
    }

    /**
     * Uses the default locale's number format, so grouping and the decimal mark follow the device.
     * Digits beyond i are rounded half-even.
     */
    public static String formatNumber(int i, double d2) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(i);
        return numberInstance.format(d2);
    }

    /**
     * Takes the digit count from the value's own scale after stripping trailing zeros, so no digit
     * is cut off. 2.50 has scale 1 and prints 2.5. 1200.0 strips to scale -2, which is clamped to
     * 0, so it prints with no fraction. NaN or infinity makes BigDecimal.valueOf throw
     * NumberFormatException.
     */
    public static String formatDouble(double d2) {
        return formatNumber(Math.max(0, BigDecimal.valueOf(d2).stripTrailingZeros().scale()), d2);
    }

    /**
     * A missing value comes back as Boolean.FALSE, so unboxing here never sees null.
     */
    public static boolean getBoolean(String catRoleId, String key) {
        return getConfigValue(catRoleId, key, Boolean.class);
    }

    /**
     * A missing value comes back as 0.0.
     */
    public static double getDouble(String catRoleId, String key) {
        return getConfigValue(catRoleId, key, Double.class);
    }

    /**
     * With the user flag off, prints the value rounded to a whole number with locale grouping.
     * With the flag on, prints the logger's prefix followed by the value divided by 10000 at its
     * natural scale, so 123456 becomes the prefix plus 12.3456.
     */
    public static String formatCurrency(double d2) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(0);
        numberInstance.format(d2);
        String format = numberInstance.format(d2);
        StringBuffer stringBuffer = new StringBuffer();
        if (ConfigManager.getUserInfo().enabled) {
            stringBuffer.append(AnalyticsLogger.current().prefix);
            stringBuffer.append(formatDouble(d2 / 10000.0d));
        } else {
            stringBuffer.append(format);
        }
        return stringBuffer.toString();
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists. The inner
     * check stops a thread that waited on the lock from creating a second instance.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A missing value comes back as 0.
     */
    public static int getInt(String moduleName, String configKey) {
        return getConfigValue(moduleName, configKey, Integer.class);
    }

    /**
     * Maps a primitive class to its boxed wrapper, void included; reference classes are returned
     * unchanged. The switch dispatches on the name's String hash code, and each case confirms the
     * match with equals, so a hash collision falls through to returning cls.
     */
    public static final Class getWrapperClass(KClass kClass) {
        KotlinIntrinsics.checkNotNullParameter(kClass, "<this>");
        Class cls = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        switch(name.hashCode()) {
            case 104431:
                if (name.equals("int")) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name.equals("byte")) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name.equals("char")) {
                    return Character.class;
                }
                break;


            case 3327612:
                if (name.equals("long")) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name.equals("void")) {
                    return Void.class;
                }
                break;


            case 64711720:
                if (name.equals("boolean")) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals("float")) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name.equals("short")) {
                    return Short.class;
                }
                break;
            case -1325958191:
                if (name.equals("double")) {
                    return Double.class;
                }
                break;
        }
        return cls;
    }

    /**
     * An empty list gives -1.
     */
    public static final int getLastIndex(List list) {
        KotlinIntrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * When the prefix equals a fixed label, ignoring case, a value strictly between 0 and 1 is
     * multiplied by 100 and given a fixed suffix. Every other case hands the prefix to JsonBuilder
     * and appends formatDouble's text for the value.
     */
    public static String formatAmount(double d2) {
        String label = AnalyticsLogger.current().prefix;
        if (label.equalsIgnoreCase(StringDecoder.decode("", "")) && d2 < 1.0d && d2 > 0.0d) {
            return formatDouble(multiplyDecimal(d2, 100.0d)) + StringDecoder.decode("", "");
        }
        return JsonBuilder.newBuilder(label).append(formatDouble(d2)).toString();
    }

    /**
     * Reads the current flag value on every call; nothing is cached here.
     */
    @Override
    public Object getSettings() {
        return MeasurementFlags.INSTANCE.get().value();
    }

    /**
     * Gson calls this when it needs a map instance; each call returns a new, empty TreeMap, so
     * keys come out sorted.
     */
    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    /**
     * Accepts exactly 1 and 2.
     */
    public static final boolean isValidFlag(int flag) {
        return flag == 1 || flag == 2;
    }

    /**
     * A fraction of 0 returns start and 1 returns end. Values outside 0..1 extrapolate, so
     * lerp(10, 20, 1.5) = 25.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0f - fraction) * start;
    }

    /**
     * Reads the long as unsigned. The top 53 bits are shifted down logically and scaled back by
     * 2048, then the low 11 bits are added. So -1 becomes about 1.8446744073709552E19 instead of
     * -1.0.
     */
    public static final double toDouble(long value) {
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    /**
     * Gives the same result as objectsEqual: identity first, then obj.equals, and a null obj with
     * a non-null obj2 is false.
     */
    public static boolean valuesEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }

        return obj == null || !obj.equals(obj2) ? false : true;
    }

    /**
     * Null-safe equality: two nulls are equal through the identity check, and only first's equals
     * method is consulted.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }

        return first != null && first.equals(second);
    }

}
