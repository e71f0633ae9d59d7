/*
 * Gathers static helpers used across the app, plus one shared instance that serves several
 * callback and factory interfaces. Objects are saved to preferences as Gson JSON that is encrypted
 * and stored under an MD5-hashed key, and loadObject reads them back the same way. A set of 3×3
 * float matrix routines, stored column by column, builds the white-point adaptation that
 * adaptTransform applies to RGB colors. Static fields hold the clock state read by getCurrentTime
 * and isSameDay, a cache for instant-app detection keyed by application context, and a View field
 * that is looked up by reflection only once.
 */
package app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;

import state.BoolState;

import intrinsics.KotlinIntrinsics;

import config.AppConfig;

import java.lang.reflect.Field;
import java.util.TreeSet;
import java.util.regex.Pattern;

import registry.AppRegistry;

import widget.HintProvider;

import online.gamefusion.play.R;

import shape.ArcMath;
import shape.CardViewDelegate;
import shape.ShapeDelegate;
import shape.ShapeState;

import provider.AppModule;
import provider.ObjectSource;
import provider.ScopeKey;

import markers.Marker;

import app.util.AppLog;
import app.util.JsonBuilder;

import app.crypto.AesCipher;

import prefs.PrefsStore;

import platform.DeviceInfo;

import color.Adaptation;
import color.WhitePoint;
import color.Color;
import color.ChromaticColor;
import color.ColorSpaces;

import unlock.UnlockHelper;

public class TimeUtil implements ObjectConstructor, OnCompleteListener, ShapeDelegate, ObjectSource, UnlockHelper {
    /**
     * Named marker constants; each is one shared static object, so code holding them can compare
     * by identity.
     */
    public static final Marker completingAlready = new Marker("COMPLETING_ALREADY", 7);
    public static final Marker completingWaitingChildren = new Marker("COMPLETING_WAITING_CHILDREN", 7);
    public static final Marker completingRetry = new Marker("COMPLETING_RETRY", 7);
    public static final Marker tooLateToCancel = new Marker("TOO_LATE_TO_CANCEL", 7);
    public static final Marker sealed = new Marker("SEALED", 7);
    /**
     * Shared boolean state holders for false and true.
     */
    public static final BoolState stateFalse = new BoolState(false);
    public static final BoolState stateTrue = new BoolState(true);

    /**
     * Single shared instance, created at the end of the static initializer after pswAttrs is
     * filled.
     */
    public static final TimeUtil instance;
    /**
     * baseTime is subtracted from and timeOffset added to the wall clock in getCurrentTime.
     */
    public static long baseTime;
    /**
     * Application context for which instantApp was last computed; isInstantApp reuses the cached
     * answer only for this same object.
     */
    public static Context appContext;
    public static Boolean instantApp;
    public static long timeOffset;
    /**
     * Set after the first reflective lookup attempt, whether or not it found the field, so the
     * lookup never repeats.
     */
    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;
    public static final int[] pswAttrs;
    /**
     * Day number compared by isSameDay against the current day count from getCurrentTime.
     */
    public static int savedDay;
    public static boolean paused;
    /**
     * Moves the low 32 bits of a long into its upper 32 bits.
     */
    public static final long shiftLowToHigh(long l) {
        // Example: 0x1_0000_0002 keeps only 0x2 and returns 0x2_0000_0000; the old upper bits are
        // dropped.
        return (l & 0xFFFFFFFFL) << 32;
    }

    public static Object loadObject(String key, Class clazz) {

        // The key is hashed with md5Hex here and in saveObject, so both must be given the same
        // plain key.
        String string = PrefsStore.getString(AesCipher.md5Hex(key), null);
        if (TextUtils.isEmpty(string)) {
            try {
                // A missing or empty stored value yields a fresh instance from the no-arg
                // constructor, or null if that constructor cannot be called.
                return clazz.newInstance();
            } catch (Exception e) {

            }
            return null;
        } else {
            try {
                // If decryption throws, the stored text is parsed as it is, which also reads
                // values that saveObject wrote unencrypted.
                string = AesCipher.decrypt(string, "<ENCRYPTION_KEY>");
            } catch (Exception e1) {

            }
            return new Gson().fromJson(string, clazz);
        }
    }

    public static void saveObject(String key, Object obj) {
        String value = new Gson().toJson(obj);
        try {
            // If encryption throws, the plain JSON is stored instead.
            value = AesCipher.encrypt(value, "<ENCRYPTION_KEY>");
        } catch (Exception e) {

        }
        PrefsStore.putString(AesCipher.md5Hex(key), value);
    }


    public static Color adaptTransform(Color color, WhitePoint whitePoint,
                                       Adaptation adaptation, int n) {


        Adaptation adaptation2;
        // Bit value 2 of n picks the default adaptation; without it the one passed is used.
        if ((n & 2) != 0) {
            adaptation2 = Adaptation.DEFAULT;
        } else {
            adaptation2 = adaptation;
        }
        KotlinIntrinsics.checkNotNullParameter(adaptation2, "adaptation");
        // Only colors of the RGB model are adapted; any other model is returned unchanged.
        long model = color.model;

        if (ColorSpaces.isSameModel(model, ColorSpaces.RGB_MODEL)) {
            ChromaticColor chromaticColor = (ChromaticColor) color;
            // Whites that differ by less than 0.001 in both x and y count as equal, and the color
            // is returned as it is.
            if (!isSameValue(chromaticColor.whitePoint, whitePoint)) {

                float[] cs = whitePoint.toXyz();
                // The new transform is the adaptation matrix times the color's own transform, so
                // it maps to XYZ under the target white; the rebuilt color keeps every other
                // property of the original and gets id -1.
                float[] transform = multiplyMatrix(computeTransform(adaptation2.matrix, chromaticColor.whitePoint.toXyz(), cs), chromaticColor.transform);
                color = new ChromaticColor(chromaticColor.name, chromaticColor.primaries, whitePoint, transform, chromaticColor.oetf, chromaticColor.eotf, chromaticColor.min, chromaticColor.max, chromaticColor.transferParameters, -1);

            }

        }

        return color;
    }


    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        } else {
            // getSimpleName is empty for anonymous classes; then the text after the last dot of
            // the full name is used, so "a.b.Outer$1" gives "Outer$1".
            String className = obj.getClass().getSimpleName();
            if (className.length() <= 0) {
                className = obj.getClass().getName();

                int i = className.lastIndexOf('.');
                if (i > 0) {
                    className = className.substring(i + 1);
                }
            }
            sb.append(className);
            sb.append('{');
            // The hex identity hash tells apart instances of the same class even when equals or
            // hashCode are overridden.
            sb.append(Integer.toHexString(System.identityHashCode(obj)));
            return;
        }
    }


    public static long getCurrentTime() {
        // Wall-clock milliseconds shifted by timeOffset and measured from baseTime.
        return System.currentTimeMillis() + timeOffset - baseTime;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void checkArgument(boolean z, String msg) {
        if (!z) throw new IllegalArgumentException(msg);
    }

    public static final float[] computeTransform(float[] matrix, float[] vec1, float[] vec2) {
        KotlinIntrinsics.checkNotNullParameter(matrix, "matrix");
        float[] fs = transformVector(matrix, vec1);
        float[] fs2 = transformVector(matrix, vec2);
        // Component ratios of target white over source white in the matrix's space; for example
        // (0.9, 1.0, 1.1) over (1.0, 1.0, 1.0) gives (0.9, 1.0, 1.1).
        float[] array = new float[]{fs2[0] / fs[0], fs2[1] / fs[1], fs2[2] / fs[2]};
        // Builds M⁻¹ · diag(ratio) · M, so when the two whites are equal the ratios are all 1 and
        // the result is the identity.
        return multiplyMatrix(invertMatrix(matrix), scaleMatrix(array, matrix));
    }


    public static boolean isSameDay() {
        // Whole days from the shifted clock, truncated: 90,000,000 ms is 1.04 days and gives day
        // 1.
        int day = (int) (getCurrentTime() / 1000 / 24 / 3600);
        return day == savedDay;
    }


    public static final boolean isSameValue(WhitePoint first, WhitePoint second) {

        KotlinIntrinsics.checkNotNullParameter(first, "a");
        KotlinIntrinsics.checkNotNullParameter(second, "b");
        if (first == second) {
            return true;
        }
        float amt = 0.001f;
        // The comparison is strict, so a difference of 0.0009 counts as equal and 0.001 does not.
        return Math.abs(first.x - second.x) < amt && Math.abs(first.y - second.y) < amt;
    }


    public static final float[] invertMatrix(float[] m) {
        KotlinIntrinsics.checkNotNullParameter(m, "m");
        float m0 = m[0];
        float m3 = m[3];
        float m6 = m[6];
        float m1 = m[1];
        float m4 = m[4];
        float m7 = m[7];
        float m2 = m[2];
        float m5 = m[5];
        float m8 = m[8];
        // Cofactors of the first column; the determinant is expanded along it, and every entry is
        // the adjugate divided by det.
        float a00 = m4 * m8 - m7 * m5;
        float a01 = m7 * m2 - m1 * m8;
        float a02 = m1 * m5 - m4 * m2;
        // A zero determinant is not checked; float division then fills the result with Infinity or
        // NaN instead of throwing.
        float det = (m6 * a02) + ((m3 * a01) + (m0 * a00));
        // The result has the input's length, but only the first nine entries are written.
        float[] result = new float[m.length];
        result[0] = a00 / det;
        result[1] = a01 / det;
        result[2] = a02 / det;
        result[3] = ((m6 * m5) - (m3 * m8)) / det;
        result[4] = ((m8 * m0) - (m6 * m2)) / det;
        result[5] = ((m2 * m3) - (m5 * m0)) / det;
        result[6] = ((m3 * m7) - (m6 * m4)) / det;
        result[7] = ((m6 * m1) - (m7 * m0)) / det;
        result[8] = ((m0 * m4) - (m3 * m1)) / det;
        return result;
    }


    public static synchronized boolean isInstantApp(Context context) {
        // Comparing application contexts lets a cached answer survive calls made with different
        // Activity contexts of the same app.
        Context applicationContext = context.getApplicationContext();
        Context obj = appContext;
        if (obj != null &&
                instantApp != null &&
                obj == applicationContext) {
            return instantApp;
        }
        // Cleared first so a stale answer is not kept if detection throws part way.
        instantApp = null;
        if (DeviceInfo.isInstantAppCapable()) {
            //根据 packagemanager 进行判断
            instantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {

                // On platforms that lack the package manager query, the presence of the
                // instant-apps runtime class on the class path decides the answer.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantApp = true;
            } catch (ClassNotFoundException e2) {
                instantApp = false;
            }
        }
        // The context is recorded only after a result is set, which pairs the cache with the
        // context it came from.
        appContext = applicationContext;
        return instantApp;
    }

    public static boolean matchesPattern(String regex, CharSequence charSequence) {
        // Null or empty input returns false without running the regex; Pattern.matches needs the
        // whole input to match, so "\\d+" fails on "12a".
        if (charSequence == null || charSequence.length() <= 0) return false;
        return Pattern.matches(regex, charSequence);
    }

    public static final float[] multiplyMatrix(float[] lhs, float[] rhs) {
        KotlinIntrinsics.checkNotNullParameter(lhs, "lhs");
        KotlinIntrinsics.checkNotNullParameter(rhs, "rhs");
        // Column-major product lhs · rhs: entry (row r, column c) is at index c*3 + r.
        float[] fs = new float[9];
        float f2 = lhs[0];
        float f3 = rhs[0];
        float f7 = lhs[3];
        float f8 = rhs[1];
        float f12 = lhs[6];
        float f13 = rhs[2];
        fs[0] = f2 * f3 + f7 * f8 + f12 * f13;
        float f4 = lhs[1];
        float f5 = rhs[0];
        float f6 = lhs[4];
        float f9 = rhs[1];
        float f10 = lhs[7];
        float f11 = rhs[2];
        float f14 = lhs[2];
        float f15 = rhs[0];
        float f16 = lhs[5];
        float f17 = rhs[1];
        float f18 = lhs[8];
        float f19 = rhs[2];
        fs[1] = f4 * f5 + f6 * f9 + f10 * f11;
        fs[2] = f14 * f15 + f16 * f17 + f18 * f19;
        float f20 = lhs[0];
        float f21 = rhs[3];
        float f22 = lhs[3];
        float f23 = rhs[4];
        float f24 = lhs[6];
        float f25 = rhs[5];
        fs[3] = f20 * f21 + f22 * f23 + f24 * f25;
        float f26 = lhs[1];
        float f27 = rhs[3];
        float f28 = lhs[4];
        float f29 = rhs[4];
        float f30 = lhs[7];
        float f31 = rhs[5];
        fs[4] = f26 * f27 + f28 * f29 + f30 * f31;
        float f32 = lhs[2];
        float f33 = rhs[3];
        float f34 = lhs[5];
        float f35 = rhs[4];
        float f36 = lhs[8];
        float f37 = rhs[5];
        fs[5] = f32 * f33 + f34 * f35 + f36 * f37;
        float f38 = lhs[0];
        float f39 = rhs[6];
        float f40 = lhs[3];
        float f41 = rhs[7];
        float f42 = lhs[6];
        float f43 = rhs[8];
        fs[6] = f38 * f39 + f40 * f41 + f42 * f43;
        float f44 = lhs[1];
        float f45 = rhs[6];
        float f46 = lhs[4];
        float f47 = rhs[7];
        float f48 = lhs[7];
        float f49 = rhs[8];
        fs[7] = f44 * f45 + f46 * f47 + f48 * f49;
        float f50 = lhs[2];
        float f51 = rhs[6];
        float f52 = lhs[5];
        float f53 = rhs[7];
        float f54 = lhs[8];
        float f55 = rhs[8];
        fs[8] = f50 * f51 + f52 * f53 + f54 * f55;
        return fs;
    }

    public static final float[] scaleMatrix(float[] fs, float[] rhs) {
        KotlinIntrinsics.checkNotNullParameter(rhs, "rhs");
        // Multiplies row i of the column-major rhs by fs[i], giving diag(fs) · rhs; for example fs
        // = (2, 1, 1) doubles rhs[0], rhs[3] and rhs[6].
        return new float[]{fs[0] * rhs[0], fs[1] * rhs[1], fs[2] * rhs[2],
                fs[0] * rhs[3], fs[1] * rhs[4], fs[2] * rhs[5],
                fs[0] * rhs[6], fs[1] * rhs[7], fs[2] * rhs[8]};
    }

    public static final float[] transformVector(float[] lhs, float[] fs) {
        KotlinIntrinsics.checkNotNullParameter(lhs, "lhs");

        // Column-major matrix times a 3-vector; the result is written back into fs, so the
        // caller's array is overwritten and returned.
        float f2 = fs[0];
        float f3 = fs[1];
        float f4 = fs[2];
        float f5 = lhs[0];
        float f6 = lhs[3];
        float f7 = lhs[6];
        float f8 = (f5 * f2) + (f6 * f3) + (f7 * f4);
        float f9 = lhs[1];
        float f10 = lhs[4];
        float f11 = lhs[7];
        float f12 = (f9 * f2) + (f10 * f3) + (f11 * f4);
        float f13 = lhs[2];
        float f14 = lhs[5];
        float f15 = lhs[8];
        float f16 = (f13 * f2) + (f14 * f3) + (f15 * f4);
        fs[0] = f8;
        fs[1] = f12;
        fs[2] = f16;
        return fs;
    }

    public static InputConnection setHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // The hint is filled only when there is a connection and no hint is set yet; the same
        // connection is returned in every case.
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent parent = view.getParent();
        // Walks up through ancestors that are Views and stops at the first HintProvider, or at the
        // first parent that is not a View.
        while (parent instanceof View) {
            if (parent instanceof HintProvider) {
                editorInfo.hintText = ((HintProvider) parent).getHint();
                return inputConnection;
            }
            parent = parent.getParent();
        }
        return inputConnection;
    }

    public static final double applyGammaCurve(double d, double d2, double d3, double d4, double d5, double g) {
        // Example with d4 = 10, d5 = 0.01, d3 = 0, d2 = 1, g = 2: d = 0.5 is above the 0.1
        // threshold and gives sqrt(0.5) ≈ 0.707, while d = 0.05 takes the linear branch and gives
        // 0.005.
        if (d >= d5 * d4) {
            return (Math.pow(d, 1.0 / g) - d3) / d2;
        }
        return d / d4;
    }

    /**
     * Replaces bits 2 and 3 of the view's private mViewFlags, looked up once by reflection.
     */
    public void setElevation(View view, int flags) {
        // If the field is not found, viewFlagsField stays null and later calls do nothing.
        if (!viewFlagsFetched) {
            try {

                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i = field.getInt(view);
                // Example: current flags 15 (0b1111) with flags 4 gives 15 & ~12 = 3, then 3 | 4 =
                // 7; bits of flags outside 0xc are ORed in as given.
                viewFlagsField.setInt(view, flags | i & ~0xc);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public void setMatrix(View view, Matrix matrix) {
        throw null;
    }

    public void clearShadow(View view) {
        throw null;
    }

    public void setMargins(View view, int marginStart, int bottomMargin, int marginEnd, int height) {
        throw null;
    }

    public void setTransitionAlpha(View view, float alpha) {
        throw null;
    }

    public float getElevation(View view) {
        throw null;
    }

    public void setTransformMatrix(View view, Matrix matrix) {
        throw null;
    }

    public void releaseView(View view) {
        throw null;
    }

    public float getMaxRadius(CardViewDelegate cardView) {
        getState(null);
        throw null;
    }

    public float getMinWidth(CardViewDelegate cardView) {
        getState(null);
        throw null;
    }

    public void setTint(CardViewDelegate cardView, ColorStateList colorStateList) {
        getState(null);
        throw null;
    }

    public void setCornerRadius(CardViewDelegate cardView, float cornerRadius) {
        ShapeState state = getState(cardView);
        boolean paddingEnabled = cardView.isPaddingEnabled();
        boolean overlapPrevented = cardView.isOverlapPrevented();
        // When the radius and both flags match the stored state, only the shadow padding is
        // recomputed.
        if (cornerRadius == state.cornerRadius && state.paddingEnabled == paddingEnabled && state.overlapPrevented == overlapPrevented) {

            if (!cardView.isPaddingEnabled()) {
                cardView.setShadowPadding(0, 0, 0, 0);
                return;
            } else {
                float maxExtend = getState(cardView).cornerRadius;
                float padding = getState(cardView).padding;
                boolean prevents = cardView.isOverlapPrevented();
                // The insets are rounded up to whole pixels; the vertical inset is passed first
                // and third, the horizontal one second and fourth.
                int vInset = (int) Math.ceil(ArcMath.verticalInset(maxExtend, padding, prevents));
                int hInset = (int) Math.ceil(ArcMath.horizontalInset(maxExtend, padding, cardView.isOverlapPrevented()));
                cardView.setShadowPadding(vInset, hInset, vInset, hInset);
                return;
            }

        }
        // A change in any of the three values is stored in the shape state before its bounds are
        // updated.
        state.cornerRadius = cornerRadius;
        state.paddingEnabled = paddingEnabled;
        state.overlapPrevented = overlapPrevented;
        state.updateBounds(null);
        throw null;
    }

    @Override
    public Object get() {
        ScopeKey key = AppModule.defaultKey;
        // Delegates to the shared registry, whose builder produces the returned object.
        return AppRegistry.registry.get().build();
    }

    @Override
    public Object construct() {
        // Gives Gson a new empty TreeSet to fill; its elements are kept in natural order, so they
        // must be Comparable.
        return new TreeSet();
    }

    @Override
    public void onComplete(Task task) {
        Object[] arguments;
        if (task.isSuccessful()) {
            // The result is cast to String and stored on the shared config before it is logged.
            AppConfig.getInstance().appInstanceId = (String) task.getResult();
            AppLog.debug(JsonBuilder.newBuilder("获取Firebase appInstanceId:").append((String) task.getResult()).toString());
            return;
        }

        arguments = new Object[]{"Unable to get Installation ID"};
        // A failed task only logs a warning; the stored id keeps its previous value.
        AppLog.logger.log(Log.WARN, "Installations", arguments);

    }

    static {

        // Each attribute's position here is the index used to read its value from a TypedArray
        // obtained with this array, so reordering changes what each index returns.
        pswAttrs = new int[]{
                R.attr.psw_background_color,
                R.attr.psw_border_color,
                R.attr.psw_border_radius,
                R.attr.psw_border_selected_color,
                R.attr.psw_border_width,
                R.attr.psw_cover_bitmap_id,
                R.attr.psw_cover_bitmap_width,
                R.attr.psw_cover_circle_color,
                R.attr.psw_cover_circle_radius,
                R.attr.psw_cover_text,
                R.attr.psw_cursor_color,
                R.attr.psw_cursor_corner_radius,
                R.attr.psw_cursor_height,
                R.attr.psw_cursor_width,
                R.attr.psw_item_margin,
                R.attr.psw_mode,
                R.attr.psw_show_cursor,
                R.attr.psw_style,
                R.attr.psw_text_color
        };
        instance = new TimeUtil();

    }

    public ShapeState getState(CardViewDelegate cardView) {
        // The card's shape object is cast to ShapeState, so any other shape type throws
        // ClassCastException.
        return (ShapeState) cardView.getShape();
    }
}
