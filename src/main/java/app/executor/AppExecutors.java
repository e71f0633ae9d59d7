/*
 * Runs each submitted Runnable according to an integer mode fixed at construction. Mode 0 hands
 * the Runnable to the shared ArchTaskExecutor's delegate to post to the main thread. Mode 1 hands
 * it to that delegate's disk IO pool, and every other value runs it synchronously on the calling
 * thread. The static instances cover modes 1 through 12, so a mode 0 instance can only come from
 * the public constructor.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class AppExecutors implements Executor {

    /**
     * Read on every execute call and final, so an instance's routing never changes after
     * construction.
     */
    public final int mode;

    public AppExecutors(int mode) {
        this.mode = mode;
    }

    public static final AppExecutors DISK_IO = new AppExecutors(1);
    public static final AppExecutors DIRECT_2 = new AppExecutors(2);
    public static final AppExecutors DIRECT_3 = new AppExecutors(3);
    public static final AppExecutors DIRECT_4 = new AppExecutors(4);
    public static final AppExecutors DIRECT_5 = new AppExecutors(5);
    public static final AppExecutors DIRECT_6 = new AppExecutors(6);
    public static final AppExecutors DIRECT_7 = new AppExecutors(7);
    public static final AppExecutors DIRECT_8 = new AppExecutors(8);
    public static final AppExecutors DIRECT_9 = new AppExecutors(9);
    public static final AppExecutors DIRECT_10 = new AppExecutors(10);
    public static final AppExecutors DIRECT_11 = new AppExecutors(11);
    public static final AppExecutors DIRECT_12 = new AppExecutors(12);

    // Mode 0 posts to the main thread, mode 1 runs on the disk IO pool, every other mode runs inline.
    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                // Calls the delegate directly rather than ArchTaskExecutor's own postToMainThread,
                // which only forwards to the same delegate anyway.
                ArchTaskExecutor.getInstance().delegate.postToMainThread(command);
                break;
            case 1:
                ArchTaskExecutor.getInstance().delegate.executeOnDiskIO(command);
                break;
            case 2:
                // Inline modes finish the command before execute returns, so any exception it
                // throws reaches the caller of execute.
                command.run();
                break;
            case 3:
                command.run();
                break;
            case 4:
                command.run();
                break;
            case 5:
                command.run();
                break;
            case 6:
                command.run();
                break;
            case 7:
                command.run();
                break;
            case 8:
                command.run();
                break;
            case 9:
                command.run();
                break;
            case 10:
                command.run();
                break;
            case 11:
                command.run();
                break;
            default:
                command.run();
                break;
        }
    }
}
