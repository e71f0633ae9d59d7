/*
 * Default TaskExecutor behind ArchTaskExecutor. Disk work goes to a fixed pool of four threads.
 * Main-thread work is posted through a Handler on the main Looper, which is created on the first
 * post and reused after that.
 */
package app.executor;

import app.util.JsonBuilder;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    public final Object lock = new Object();

    public final ExecutorService diskExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // Each new pool thread takes the next counter value as its name suffix, so the names
            // stay distinct; the counter is atomic so that concurrent thread creation cannot hand
            // out one value twice.
            thread.setName(JsonBuilder.newBuilder("arch_disk_io_").append(counter.getAndIncrement()).toString());
            return thread;
        }
    });

    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // From API 28 there is a public factory for an asynchronous Handler, whose messages are
        // not held back by sync barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }

        // Older releases reach the hidden constructor taking (Looper, Callback, boolean async) by
        // reflection; if it cannot be found or called, the code falls through to an ordinary
        // synchronous Handler.
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return new Handler(looper);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskExecutor.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked under lock so that concurrent first posts create only one Handler, while
        // the volatile field makes the published Handler visible to other threads.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
