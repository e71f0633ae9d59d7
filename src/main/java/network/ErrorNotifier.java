package network;

public class ErrorNotifier implements Runnable {
   public final HttpTask task;
   public final Throwable error;

   public ErrorNotifier(HttpTask task, Throwable error) {
      this.task = task;
      this.error = error;
   }

   @Override
   public void run() {
      HttpTask.HttpCallback callback = this.task.callback;
      int code = this.task.responseCode;
      Throwable throwable = this.error;
      callback.onError(code, throwable);
   }
}
