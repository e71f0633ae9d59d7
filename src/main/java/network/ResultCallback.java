/*
 * Callback that reports a success flag together with a typed result.
 */
package network;

public interface ResultCallback<T> {
   void onResult(boolean success, T result);
}
