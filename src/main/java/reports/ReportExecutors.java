/*
 * One shared executor that runs submitted tasks one at a time, in submission order.
 */
package reports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportExecutors {
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();
}
