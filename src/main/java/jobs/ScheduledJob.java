package jobs;

import java.util.concurrent.Executor;

/**
 * A job and the executor it runs on.
 */
public class ScheduledJob {
    public final Executor executor;
    public final Runnable work;

    public ScheduledJob(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
