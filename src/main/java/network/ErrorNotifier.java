/*
 * Reports a task's failure by passing the task's last response code and the stored error to the
 * task's callback.
 */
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
      this.task.callback.onError(this.task.responseCode, this.error);
   }
}
