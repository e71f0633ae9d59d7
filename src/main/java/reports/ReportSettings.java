package reports;

import java.util.concurrent.Executor;

/** Settings for sending crash reports: the executor that sends them. */
public class ReportSettings {
    public Executor executor;
}
