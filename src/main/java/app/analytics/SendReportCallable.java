/*
 * Sends one crash report when enabled. call builds a ReportSender from the settings and report,
 * wraps it with a new task completion source in a SendReportRunnable, and hands that to the
 * settings' executor. call returns null.
 */
package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashdata.CrashReport;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import reports.ReportExecutors;
import reports.ReportSender;
import reports.ReportSettings;
import reports.SendReportRunnable;

public class SendReportCallable implements Callable {
    public final CrashReport report;
    public final ReportSettings settings;
    public final boolean sendReports;

    public SendReportCallable(boolean sendReports, ReportSettings reportSettings, CrashReport reportData) {
        this.sendReports = sendReports;
        this.settings = reportSettings;
        this.report = reportData;
    }

    @Override
    public Object call() throws Exception {
        // With sendReports false the call does nothing and still returns null.
        if (sendReports) {
            ReportSettings cfg = settings;
            CrashReport report = this.report;
            Executor executor = cfg.executor;
            ReportSender sender = new ReportSender(cfg, report);
            ExecutorService executorService = ReportExecutors.executorService;
            TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
            // Running on cfg.executor means call returns once the runnable is handed over, not
            // once the report is sent. The settings must therefore carry a non-null executor.
            executor.execute(new SendReportRunnable(sender, tcs));
            tcs.getTask();
        }
        return null;
    }
}
