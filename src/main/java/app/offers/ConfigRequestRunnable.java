/*
 * When run, creates an HttpTask for the stored URL with the argument 1 and starts it
 * asynchronously.
 */
package app.offers;

import network.HttpTask;

public class ConfigRequestRunnable implements Runnable {
    public final String url;

    public ConfigRequestRunnable(Offer offer, String url){
        this.url = url;
    }

    @Override
    public void run() {
        HttpTask httpTask = new HttpTask(this.url, 1);
        HttpTask.HttpCallback callback = new HttpTask.HttpCallback() {
            @Override
            public void onSuccess(int responseCode, String response) {
            }

            @Override
            public void onError(int responseCode, Throwable e) {
            }
        };

        // The callback is attached before executeAsync so it is already in place when the task
        // starts.
        httpTask.callback = callback;
        httpTask.executeAsync(true);
    }
}
