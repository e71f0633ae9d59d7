package app.redeem;

public class Step1ClickRunnable implements Runnable {

    public final NoviceViewHolder holder;

    public Step1ClickRunnable(NoviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onStep1Click();
    }
}
