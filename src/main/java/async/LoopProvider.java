/*
 * Gives each thread its own TaskLoop, created on the first request and then reused by later calls
 * on that thread.
 */
package async;

public class LoopProvider {
    public static final ThreadLocal<TaskLoop> loops = new ThreadLocal<>();

    public static TaskLoop current() {
        TaskLoop loop = loops.get();
        if (loop == null) {
            loop = new TaskLoop();
            loops.set(loop);
        }
        return loop;
    }
}
