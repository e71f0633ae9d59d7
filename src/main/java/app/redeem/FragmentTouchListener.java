/*
 * Touch handler for a permission dialog's view pager. When a touch ends or is cancelled, it
 * smooth-scrolls to the fixed position 100000, and it returns true, so every event is consumed.
 */
package app.redeem;

import android.view.MotionEvent;
import android.view.View;

import g.f.c.n.ui.p.PermissionDialogFragment;

public class FragmentTouchListener implements View.OnTouchListener {

  public final PermissionDialogFragment fragment;

  public FragmentTouchListener(PermissionDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        int position = 100000;
        fragment.viewPager.smoothScrollToPosition(position);
        break;
    }
    return true;
  }
}
