package jobs;

import java.util.concurrent.Executor;

/**
 * A job and the executor it runs on.
 */
public class ScheduledJob {
    public Executor executor;
    public Runnable work;
}
