// The README's start example: plays Android's part under Robolectric (see the README's Start).
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.StandInBackend;
import g.f.c.n.ui.p.LaunchActivity;

/**
 * Walks the app from LaunchActivity through at most five activities while a StandInBackend answers
 * on port 18080. For each screen it prints the visible text and saves a PNG. NATIVE graphics mode
 * makes drawing onto a Bitmap produce real pixels under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = StandInBackend.start(18080, Paths.get("stubs/server/data.json"));
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(LaunchActivity.class);
            // Each round sets up one activity, shows it, then builds the next activity from the
            // Intent the current one started. The walk ends early once no started Intent names a
            // component.
            for (int screen = 1; controller != null && screen <= 5; screen++) {
                // The activity is taken before setup, so a failure inside setup still leaves an
                // activity to show.
                Activity activity = controller.get();
                try {
                    controller.setup();
                    // Twenty rounds of 500 ms of main-looper time plus 50 ms of real sleep give
                    // about 10 s of looper time and 1 s of wall time per screen. This lets delayed
                    // posts and background work finish.
                    for (int i = 0; i < 20; i++) {
                        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                        Thread.sleep(50);
                    }
                } catch (Throwable stop) {
                    System.out.println("   the app stopped: " + stop + " at " + appFrame(stop));
                }
                show(activity, screen);
                Intent next = shadowOf(activity).getNextStartedActivity();
                // The Intent is passed on so its extras reach the next activity; asSubclass throws
                // ClassCastException if the named class is not an Activity.
                controller = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Draws the activity's decor view, plus every other window whose context unwraps to this
     * activity, centred onto one screen-sized bitmap. It then writes the bitmap to
     * target/screens/<screen>-<simple name>.png.
     */
    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View own = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>(Collections.singletonList(own));
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // root != own keeps the decor from being added twice; windows owned by other
            // activities are left out.
            if (root != own && ownerOf(root.getContext()) == activity) {
                windows.add(root);
            }
        }
        for (View root : windows) {
            System.out.println("   -- " + (root == own ? "its own window" : "a window it opened (a dialog)"));
            printText(root);
            try {
                // A window that was never laid out has width 0. It is measured at screen size,
                // exactly for the decor and MATCH_PARENT windows and as an upper bound otherwise,
                // so a dialog keeps its wrapped size.
                if (root.getWidth() == 0) {
                    boolean full = root == own || root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
                    root.measure(View.MeasureSpec.makeMeasureSpec(width, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(height, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                }
                canvas.save();
                // Centres the window; for example, a 600 px wide dialog on a 1080 px screen is
                // shifted right by (1080 - 600) / 2 = 240 px.
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
                root.draw(canvas);
            } catch (RuntimeException stop) {
                System.out.println("   drawing stopped: " + stop + " at " + appFrame(stop));
            } finally {
                // Undoes the save above even when draw threw, so the next window starts
                // untranslated.
                canvas.restoreToCount(1);
            }
        }
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    /**
     * Unwraps ContextWrapper layers, such as a dialog's theme wrapper, until it reaches an
     * Activity or a context that is no wrapper, and gives null in the latter case.
     */
    private static Activity ownerOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Returns the first frame outside JDK, Android and Robolectric packages, or the top frame when
     * every frame lies in them.
     */
    private static StackTraceElement appFrame(Throwable stop) {
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|android|com\\.android|org\\.robolectric)\\..*")) {
                return frame;
            }
        }
        return stop.getStackTrace()[0];
    }

    private static void printText(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
