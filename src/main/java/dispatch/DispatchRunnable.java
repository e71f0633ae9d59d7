/*
 * Runnable that runs the given job's work; the kind argument is not kept.
 */
package dispatch;

import jobs.ScheduledJob;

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
