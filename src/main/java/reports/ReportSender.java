package reports;

import crashdata.CrashReport;

/** Sends one crash report with the given settings. */
public class ReportSender {
    public ReportSender(ReportSettings settings, CrashReport report) {
    }
}
