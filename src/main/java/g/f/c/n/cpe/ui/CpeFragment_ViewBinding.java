package g.f.c.n.cpe.ui;

import android.view.View;

import b3.ClickHandler;
import b3.ViewFinder;

import butterknife.Unbinder;

import ia.StringDecoder;

import online.gamefusion.play.R;

public class CpeFragment_ViewBinding implements Unbinder {
  public CpeFragment target;

  public View closeButton;

  public CpeFragment_ViewBinding(CpeFragment target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.cpe_close_btn, StringDecoder.decode("", ""));
    closeButton = view;
    view.setOnClickListener(new ClickHandler() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CpeFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
