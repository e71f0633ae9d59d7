/*
 * Guide action listener that keeps the pending bubble in the shared NoviceGuide slot. On
 * completion, it opens an AccountFragment with a do-nothing callback only if a bubble was pending,
 * then clears the slot.
 */
package app.redeem;

import network.ResultCallback;
import app.guide.GuideActionListener;
import app.guide.GuideBubble;
import g.f.c.n.ui.p.AccountFragment;
import g.f.c.n.ui.p.HomeFragment;

public class PendingActionCallback implements GuideActionListener {
  @Override
  public void onActionCompleted(GuideBubble bubble) {
    if (NoviceGuide.guideBubble != null) {
      HomeFragment.getInstance().showPage(new AccountFragment(new ResultCallback() {
        @Override
        public void onResult(boolean ok, Object data) {

        }
      }), 1);
    }
    NoviceGuide.guideBubble = null;
  }

  @Override
  public void onActionPending(GuideBubble bubble) {
    NoviceGuide.guideBubble = bubble;
  }
}
