/*
 * When run, completes the task with a null result, so listeners on its Task see success. A second
 * run throws, since the source completes only once.
 */
package reports;

import com.google.android.gms.tasks.TaskCompletionSource;

public class SendReportRunnable implements Runnable {
    public final TaskCompletionSource<Void> completion;

    public SendReportRunnable(ReportSender sender, TaskCompletionSource<Void> completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.setResult(null);
    }
}
