/*
 * Dismisses the shared guide bubble on click, then clears the static reference.
 */
package app.redeem;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    NoviceGuide.guideBubble.dismiss();
    NoviceGuide.guideBubble = null;
  }
}
