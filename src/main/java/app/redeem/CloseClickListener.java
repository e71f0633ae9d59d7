/*
 * Dismisses the shared guide bubble on click and keeps the static reference.
 */
package app.redeem;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NoviceGuide.guideBubble.dismiss();
  }
}
