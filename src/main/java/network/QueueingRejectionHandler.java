package network;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class QueueingRejectionHandler implements RejectedExecutionHandler {
   public final TaskPool owner;

   public QueueingRejectionHandler(TaskPool owner) {
      this.owner = owner;
   }

   @Override
   public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
      // Park the task so the pool monitor can resubmit it later.
      synchronized(this.owner.lock) {
         this.owner.taskQueue.offer(task);
      }
   }
}
