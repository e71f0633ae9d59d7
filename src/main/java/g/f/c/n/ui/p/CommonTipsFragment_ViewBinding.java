/*
 * Fills CommonTipsFragment's message, light image and button fields, and routes debounced clicks
 * on the button to onBtnClicked. The button view is kept so unbind can clear its listener. unbind
 * clears the fragment's fields and works only once.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import online.gamefusion.play.R;
import strings.StringDecoder;

public class CommonTipsFragment_ViewBinding implements Unbinder {
  public CommonTipsFragment target;

  public View tipsBtnView;

  public CommonTipsFragment_ViewBinding(final CommonTipsFragment target, View source) {
    this.target = target;

    View view;
    String description = StringDecoder.decode("", "");
    target.desTitle = Utils.castView(Utils.findRequiredView(source, R.id.tips_des, description), R.id.tips_des, description, TextView.class);
    description = StringDecoder.decode("", "");
    target.light = Utils.castView(Utils.findRequiredView(source, R.id.common_tips_light, description), R.id.common_tips_light, description, ImageView.class);
    // The button view is both stored in the fragment's btn field and given the click listener. It
    // is also kept in tipsBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
    target.btn = Utils.castView(view, R.id.tips_btn, StringDecoder.decode("", ""), TextView.class);
    tipsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonTipsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the views after unbind.
    target.desTitle = null;
    target.light = null;
    target.btn = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    tipsBtnView.setOnClickListener(null);
    tipsBtnView = null;
  }
}
