/*
 * Fills AgreeFragment's text view and attaches debounced click listeners. The confirm view calls
 * onClicked and the close view calls onCloseClicked. Both button views are kept so unbind can
 * remove their listeners. unbind works once.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import online.gamefusion.play.R;
import strings.StringDecoder;

public class AgreeFragment_ViewBinding implements Unbinder {
  public AgreeFragment target;

  public View tipsBtnView;

  public View tipsCloseView;

  public AgreeFragment_ViewBinding(final AgreeFragment target, View source) {
    this.target = target;

    String description = StringDecoder.decode("", "");
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.tips_des, description), R.id.tips_des, description, TextView.class);
    // The button views are never stored in the fragment. They are held here only so unbind can
    // clear their listeners.
    tipsBtnView = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
    tipsBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked();
      }
    });
    tipsCloseView = Utils.findRequiredView(source, R.id.tips_close, StringDecoder.decode("", ""));
    tipsCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreeFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.textView = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment.
    tipsBtnView.setOnClickListener(null);
    tipsBtnView = null;
    tipsCloseView.setOnClickListener(null);
    tipsCloseView = null;
  }
}
