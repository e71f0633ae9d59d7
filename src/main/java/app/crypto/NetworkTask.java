/*
 * Runs a subclass's doWork as a Runnable, sends any Throwable it raises to the owning HttpTask's
 * callback, and releases the task's reader, input stream and connection whether or not doWork
 * succeeded.
 */
package app.crypto;

import java.net.HttpURLConnection;

import network.ErrorNotifier;
import network.HttpTask;
import network.TaskDispatcher;

public abstract class NetworkTask implements Runnable{
    public abstract void doWork() throws Throwable;

    @Override
    public final void run() {
        try {
            doWork();
        } catch(Throwable throwable) {
            // The cast assumes every subclass is an HttpTask; any other subclass would throw
            // ClassCastException here and again in the finally block.
            HttpTask task = (HttpTask) this;
            HttpTask.HttpCallback callback = task.callback;
            if(callback != null) {
                // Deliver the error on the dispatcher when the task runs asynchronously
                if(task.async) {
                    TaskDispatcher.getInstance().postToMain(new ErrorNotifier(task, throwable));
                } else {
                    // Synchronous tasks report the error on the calling thread with the last
                    // response code recorded on the task.
                    callback.onError(task.responseCode, throwable);
                }
            }
        } finally {
            HttpTask task = (HttpTask) this;
            task.closeQuietly(task.reader);
            task.closeQuietly(task.inputStream);
            HttpURLConnection connection = task.connection;
            if (connection != null) {
                connection.disconnect();
            }
        }

    }
}
