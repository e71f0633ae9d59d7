/*
 * Lazily created singleton that sizes the shared worker pool and owns handlers for the main thread
 * and for one background thread. The constructor works out threadCount from the processor count,
 * creates the PoolFactory and starts a HandlerThread. The factory reads threadCount later, when it
 * builds the pool. HttpTask calls getInstance before it reads pool, so the constructor has run by
 * then.
 */
package network;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.platform.KotlinIntrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {
   public static volatile TaskDispatcher instance;
   public static int threadCount = 1;
   public static PoolFactory pool;
   public static Handler mainHandler;
   public static Handler workerHandler;
   public static HandlerThread handlerThread;

   public TaskDispatcher() {
      // -1 means the processor count has not been cached yet.
      int cpu = KotlinIntrinsics.processorCount;
      if (cpu == -1) {
         cpu = Runtime.getRuntime().availableProcessors();
         KotlinIntrinsics.processorCount = cpu;
      }

      // One less than the processor count, kept within 1 to 6: 8 processors give 7, lowered to 6,
      // and 1 processor gives 0, raised to 1.
      threadCount = cpu - 1;
      if (threadCount < 1) {
         threadCount = 1;
      }

      if (threadCount > 6) {
         threadCount = 6;
      }

      pool = new PoolFactory();
      handlerThread = new HandlerThread("gamehall-single-async-thread");
      handlerThread.start();
      workerHandler = new Handler(handlerThread.getLooper());
      mainHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Double-checked locking on the class; instance is volatile, so other threads see a fully built
    * dispatcher.
    */
   public static TaskDispatcher getInstance() {
      if (instance == null) {
         synchronized(TaskDispatcher.class) {
            if (instance == null) {
               instance = new TaskDispatcher();
            }
         }
      }

      return instance;
   }

   /**
    * Queues the task on the main looper, creating the handler again if it is null.
    */
   public void postToMain(Runnable runnable) {
      if (mainHandler == null) {
         mainHandler = new Handler(Looper.getMainLooper());
      }

      mainHandler.post(runnable);
   }

   public static class PoolFactory extends ThreadPoolBase {
      public TaskPool createPool() {
         int threadCount = TaskDispatcher.threadCount;
         TimeUnit unit = TimeUnit.SECONDS;
         PoolListener listener = new PoolListener(this);
         TaskPool taskPool;
         // After the constructor, threadCount is always between 1 and 6, so this branch builds a
         // pool with that many core threads, at most 6 threads and a 60-second keep-alive.
         // Registering the pool in TaskPool.pools lets the monitor resubmit its parked tasks.
         if (threadCount >= 0 && 6 >= threadCount) {
            taskPool = new TaskPool(threadCount, 6, 60L, unit, false, listener);
            HashMap<String, TaskPool> pools = TaskPool.pools;
            synchronized(pools) {
               pools.put("gamehall_thread_pool", taskPool);
            }
         } else {
            taskPool = null;
         }

         // Lets core threads stop too after 60 idle seconds.
         taskPool.executor.allowCoreThreadTimeOut(true);
         return taskPool;
      }
   }
}
