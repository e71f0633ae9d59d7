/*
 * Empty pool callback; the owner passed to its constructor is ignored.
 */
package network;

public class PoolListener implements TaskPool.PoolCallback {
   public PoolListener(ThreadPoolBase owner) {
   }
}
