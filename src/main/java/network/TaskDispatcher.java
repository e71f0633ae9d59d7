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

      threadCount = cpu - 1;
      int count = threadCount;
      if (count < 1) {
         threadCount = 1;
      }

      count = threadCount;
      if (count > 6) {
         threadCount = 6;
      }

      pool = new PoolFactory();
      String name = "gamehall-single-async-thread";
      handlerThread = new HandlerThread(name);
      handlerThread.start();
      HandlerThread thread = handlerThread;
      Looper l = thread.getLooper();
      Handler handler = new Handler(l);
      workerHandler = handler;
      Looper looper = Looper.getMainLooper();
      handler = new Handler(looper);
      mainHandler = handler;
   }

   public static TaskDispatcher getInstance() {
      if (instance == null) {
         synchronized(TaskDispatcher.class) {
            if (instance == null) {
               TaskDispatcher d = new TaskDispatcher();
               instance = d;
            }
         }
      }

      return instance;
   }

   public void postToMain(Runnable runnable) {
      if (mainHandler == null) {
         Looper l = Looper.getMainLooper();
         Handler handler = new Handler(l);
         mainHandler = handler;
      }

      mainHandler.post(runnable);
   }

   public static class PoolFactory extends ThreadPoolBase {
      public TaskPool createPool() {
         int threadCount = TaskDispatcher.threadCount;
         TimeUnit unit = TimeUnit.SECONDS;
         PoolListener listener = new PoolListener(this);
         TaskPool taskPool;
         if (threadCount >= 0 && 6 >= threadCount) {
            taskPool = new TaskPool(threadCount, 6, 60L, unit, false, listener);
            HashMap<String, TaskPool> pools = TaskPool.pools;
            synchronized(pools) {
               pools.put("gamehall_thread_pool", taskPool);
            }
         } else {
            taskPool = null;
         }

         taskPool.executor.allowCoreThreadTimeOut(true);
         return taskPool;
      }
   }
}
