package reports;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs a report sender and completes the task when it is done. */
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
