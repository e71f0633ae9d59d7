/*
 * Binds the close button in the inflated layout to CpeFragment.onCloseClicked through a debounced
 * click listener, and removes that listener in unbind.
 */
package g.f.c.n.cpe.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class CpeFragment_ViewBinding implements Unbinder {
  public CpeFragment target;

  public View closeButton;

  public CpeFragment_ViewBinding(CpeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cpe_close_btn, StringDecoder.decode("", ""));
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CpeFragment target = this.target;
    // A second unbind finds target already cleared and throws, so it cannot run twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
