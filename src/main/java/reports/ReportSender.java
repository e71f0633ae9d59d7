/*
 * Constructed from settings and a crash report; it stores neither.
 */
package reports;

import crashdata.CrashReport;

public class ReportSender {
    public ReportSender(ReportSettings settings, CrashReport report) {
    }
}
