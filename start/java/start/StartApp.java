// The README's start example: plays Android's part. It starts the stand-in backend, launches the
// launcher activity under Robolectric, runs the main looper, follows the activities started, and
// prints each screen's visible text and saves a screenshot under target/screens/.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.concurrent.TimeUnit;

import backend.StandInBackend;
import g.f.c.n.ui.p.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = StandInBackend.start(18080, Paths.get("stubs/server/data.json"));
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(LaunchActivity.class);
            for (int screen = 1; controller != null && screen <= 5; screen++) {
                Activity activity = controller.get();
                try {
                    controller.setup();
                    for (int i = 0; i < 20; i++) {
                        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                        Thread.sleep(50);
                    }
                } catch (Throwable stop) {
                    System.out.println("   the app stopped: " + stop + " at " + appFrame(stop));
                }
                show(activity, screen);
                Intent next = shadowOf(activity).getNextStartedActivity();
                controller = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        } finally {
            backend.stop();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
        printText(root);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            root.draw(new Canvas(bitmap));
        } catch (RuntimeException stop) {
            System.out.println("   drawing stopped: " + stop);
        }
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static StackTraceElement appFrame(Throwable stop) {
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|android|com\\.android|org\\.robolectric)\\..*")) {
                return frame;
            }
        }
        return stop.getStackTrace()[0];
    }

    private static void printText(View view) {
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
