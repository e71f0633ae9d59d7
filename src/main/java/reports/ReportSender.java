package reports;

import crashdata.CrashReport;

/** Sends one crash report with the given settings. */
public class ReportSender {
    public final ReportSettings settings;
    public final CrashReport report;

    public ReportSender(ReportSettings settings, CrashReport report) {
        this.settings = settings;
        this.report = report;
    }
}
