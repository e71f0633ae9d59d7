package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor crash reports are written on. */
public class ReportExecutors {
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();
}
