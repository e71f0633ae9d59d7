/*
 * Result callback that ignores both success and payload and always tells its view holder to
 * complete step 2.
 */
package app.redeem;

import network.ResultCallback;

public class Step2ClickCallback implements ResultCallback {
    public final NoviceTaskViewHolder viewHolder;
    public Step2ClickCallback(NoviceTaskViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onResult(boolean success, Object result) {
        viewHolder.completeStep2();
    }
}
