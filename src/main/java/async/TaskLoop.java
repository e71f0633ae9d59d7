/*
 * A FIFO of Runnables with a nesting depth counter: enter and leave move the depth, and runNext
 * runs the oldest queued task.
 */
package async;

import java.util.ArrayDeque;

public class TaskLoop {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int depth;

    public boolean isNested() {
        return depth > 0;
    }

    public void enqueue(Runnable task) {
        queue.addLast(task);
    }

    public void enter(boolean unconfined) {
        depth++;
    }

    public void leave(boolean unconfined) {
        depth--;
    }

    public boolean runNext() {
        Runnable task = queue.pollFirst();
        // Returns false on an empty queue, so a caller can drain it by looping until runNext
        // fails.
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
