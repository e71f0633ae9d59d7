package network;

public abstract class ThreadPoolBase {
   // Lock guarding the lazy creation of executor.
   public byte[] buffer;
   public volatile TaskPool executor = null;

   public ThreadPoolBase() {
      this.buffer = new byte[0];
   }

   public static class PriorityRunnable implements Runnable {
      @Override
      public void run() {
         throw null;
      }
   }
}
