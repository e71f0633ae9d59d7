package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import app.executor.AppExecutors;

import com.applovin.impl.sdk.utils.j_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Type 0 moves the profile write to a background executor as a type 1 task; any other type calls
 * j_2.a.
 */
public final class ProfileInitTask implements Runnable {
    public final int type;
    public final Context context;

    public ProfileInitTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Writes the profile on a single background thread
                // Zero core threads with zero keep-alive let the single worker end once the
                // unbounded queue is empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new ProfileInitTask(context, 1));
                return;
            }
            case 1: {
                // Runs on whichever thread executes this task; type 0 routes it onto the executor
                // thread.
                ProfileInstaller.writeProfile(context);
                return;
            }
            default: {
                j_2.a(this.context);
                return;
            }
        }
    }
}
