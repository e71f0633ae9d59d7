/*
 * Runnable that forwards to the holder's step-two click handler, for code that takes a Runnable.
 */
package app.redeem;

public class Step2ClickRunnable implements Runnable {

    public final RewardTaskViewHolder holder;

    public Step2ClickRunnable(RewardTaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onStep2Click();
    }
}
