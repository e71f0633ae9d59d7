package app.redeem;

public class Step2ClickRunnable implements Runnable {

    public final NoviceViewHolder holder;

    public Step2ClickRunnable(NoviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onStep2Click();
    }
}
