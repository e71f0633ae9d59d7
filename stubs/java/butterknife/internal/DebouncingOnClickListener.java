// Stand-in for the ButterKnife runtime (com.jakewharton:butterknife): DebouncingOnClickListener.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Lets one click through, then ignores further clicks until the main thread has moved on. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
