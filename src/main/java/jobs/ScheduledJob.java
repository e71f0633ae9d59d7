/*
 * Holds a Runnable and an Executor as two mutable public fields.
 */
package jobs;

import java.util.concurrent.Executor;

public class ScheduledJob {
    public Executor executor;
    public Runnable work;
}
