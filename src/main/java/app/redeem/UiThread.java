package app.redeem;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after what is already queued there. */
public class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
