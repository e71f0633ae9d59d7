/*
 * Accepts report settings on construction and keeps none of them.
 */
package app.analytics;

import reports.ReportSettings;

public class ReportBase {
    public ReportBase(ReportSettings reportSettings) {
    }
}
