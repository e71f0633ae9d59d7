package dispatch;

import jobs.ScheduledJob;

/**
 * Runs a scheduled job's work.
 */
public class DispatchRunnable implements Runnable {
    public final ScheduledJob job;

    public DispatchRunnable(ScheduledJob job, int kind) {
        this.job = job;
    }

    @Override
    public void run() {
        job.work.run();
    }
}
