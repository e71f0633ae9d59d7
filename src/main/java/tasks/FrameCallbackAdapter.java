/*
 * Lets a Runnable be posted to Choreographer: each delivered frame runs it, ignoring the frame
 * time.
 */
package tasks;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }
}
