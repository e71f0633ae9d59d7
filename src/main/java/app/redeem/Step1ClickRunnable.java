/*
 * Runnable that forwards to the holder's step-one click handler, for code that takes a Runnable.
 */
package app.redeem;

public class Step1ClickRunnable implements Runnable {

    public final RewardTaskViewHolder holder;

    public Step1ClickRunnable(RewardTaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onStep1Click();
    }
}
