package network;

public abstract class ThreadPoolBase {
   // Lock guarding the lazy creation of executor.
   public byte[] lock;
   public volatile TaskPool executor = null;

   public ThreadPoolBase() {
      this.lock = new byte[0];
   }

   public static class PriorityRunnable implements Runnable {
      @Override
      public void run() {
         throw null;
      }
   }
}
