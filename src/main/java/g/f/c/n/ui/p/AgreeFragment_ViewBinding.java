package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import binding.BindingUtils;
import binding.ClickHandler;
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
    target.textView = BindingUtils.castView(BindingUtils.findView(source, R.id.tips_des, description), R.id.tips_des, description, TextView.class);
    tipsBtnView = BindingUtils.findView(source, R.id.tips_btn, StringDecoder.decode("", ""));
    tipsBtnView.setOnClickListener(new ClickHandler() {
      @Override
      public void handleClick(View clicked) {
        target.onClicked();
      }
    });
    tipsCloseView = BindingUtils.findView(source, R.id.tips_close, StringDecoder.decode("", ""));
    tipsCloseView.setOnClickListener(new ClickHandler() {
      @Override
      public void handleClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreeFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.textView = null;

    tipsBtnView.setOnClickListener(null);
    tipsBtnView = null;
    tipsCloseView.setOnClickListener(null);
    tipsCloseView = null;
  }
}
