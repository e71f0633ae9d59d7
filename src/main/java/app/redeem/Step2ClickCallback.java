package app.redeem;

import network.ResultCallback;

public class Step2ClickCallback implements ResultCallback {
    public final NoviceViewHolder2 viewHolder;
    public Step2ClickCallback(NoviceViewHolder2 viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onResult(boolean success, Object result) {
        viewHolder.completeStep2();
    }
}
