/*
 * Click handler that dismisses the shared guide bubble, then reports success to the stored
 * callback with no data.
 */
package app.redeem;

import android.view.View;

import network.ResultCallback;

public class CallbackClickListener implements View.OnClickListener {

  public final ResultCallback callback;

  public CallbackClickListener(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    NoviceGuide.guideBubble.dismiss();
    callback.onResult(true, null);
  }
}
