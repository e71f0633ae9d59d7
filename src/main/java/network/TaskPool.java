/*
 * Wraps a ThreadPoolExecutor with a work queue and a fallback queue for rejected tasks. When the
 * executor cannot accept a task, QueueingRejectionHandler puts it into taskQueue under the pool's
 * lock. A single static PoolMonitor is scheduled every 1.5 seconds once the first pool is built.
 * On each pass it takes at most one parked task from each registered pool and executes it again.
 * Only pools placed in the static pools map are drained, so a pool that is never registered keeps
 * its rejected tasks.
 */
package network;

import android.os.Process;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskPool {
   public static final TimeUnit TIMEOUT_UNIT;
   /**
    * Pools by name; registration and the monitor both synchronize on this map.
    */
   public static final HashMap<String, TaskPool> pools;
   /**
    * Created by the first TaskPool constructor call and shared by every pool after it.
    */
   public static PoolMonitor monitor;
   public ThreadPoolExecutor executor;
   public Queue<Runnable> taskQueue;
   public RejectedExecutionHandler rejectionHandler;
   /**
    * Guards taskQueue while the rejection handler and the monitor both use it.
    */
   public final Object lock;

   /**
    * Default pool of 4 fixed threads with no keep-alive, a FIFO queue and no callback.
    */
   public TaskPool() {
      this(4, 4, 0L, TIMEOUT_UNIT, false, (PoolCallback)null);
   }

   public TaskPool(int corePoolSize, int maxPoolSize, long timeout, TimeUnit timeUnit, boolean usePriorities, PoolCallback callback) {
      this.executor = null;
      this.taskQueue = null;
      this.rejectionHandler = null;
      this.lock = new Object();
      this.taskQueue = new ConcurrentLinkedQueue<>();
      if (monitor == null) {
         monitor = new PoolMonitor();
         // Starts at once and repeats every 1500 ms on its own scheduler thread.
         Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(monitor, 0L, 1500L, TimeUnit.MILLISECONDS);
      }

      this.rejectionHandler = new QueueingRejectionHandler(this);
      BlockingQueue<Runnable> queue;
      // LinkedBlockingQueue(16) holds at most 16 waiting tasks; after that, extra threads start up
      // to the maximum, and then the rejection handler runs. For the priority queue, 16 is only an
      // initial capacity, because that queue grows without limit.
      if (usePriorities) {
         queue = new PriorityBlockingQueue<>(16);
      } else {
         queue = new LinkedBlockingQueue<>(16);
      }

      if (callback == null) {
         this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, timeout, timeUnit, queue, this.rejectionHandler);
      } else {
         // With a callback, this executor lowers a thread to minimum priority before it runs a
         // PriorityRunnable; the callback itself is only checked for null.
         this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, timeout, timeUnit, queue, this.rejectionHandler) {
            @Override
            public void afterExecute(Runnable command, Throwable t) {
               Objects.requireNonNull(callback);
            }

            @Override
            public void beforeExecute(Thread thread, Runnable runnable) {
               Objects.requireNonNull(callback);
               if (runnable instanceof ThreadPoolBase.PriorityRunnable) {
                  thread.setPriority(Thread.MIN_PRIORITY);
               }

            }
         };
      }
   }

   static {
      TIMEOUT_UNIT = TimeUnit.SECONDS;
      pools = new HashMap<>();
      monitor = null;
   }

   // Periodically resubmits tasks that were parked after a rejection.
   public static class PoolMonitor implements Runnable {
      @Override
      public void run() {
         // Holds the pools map lock for the whole pass and each pool's lock while moving a task,
         // always in that order.
         synchronized(TaskPool.pools) {
            // Lowers the monitor thread's priority on every run.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Collection<TaskPool> pools = TaskPool.pools.values();
            if (pools != null && pools.size() > 0) {
               for (TaskPool pool : pools) {
                  synchronized(pool.lock) {
                     if (!pool.taskQueue.isEmpty()) {
                        // Moves one task per pool per pass, so 10 parked tasks take about 10
                        // passes, roughly 15 seconds. If the executor still has no room, the
                        // rejection handler parks the task again; the lock is re-entrant, so this
                        // does not block.
                        Runnable task = pool.taskQueue.poll();
                        if (task != null) {
                           pool.executor.execute(task);
                        }
                     }
                  }
               }
            }

         }
      }

      public PoolMonitor() {
      }
   }

   public interface PoolCallback {
   }
}
