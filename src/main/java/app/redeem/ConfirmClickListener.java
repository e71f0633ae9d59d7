/*
 * Click handler that only dismisses the shared guide bubble, nothing else.
 */
package app.redeem;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NoviceGuide.guideBubble.dismiss();
  }
}
