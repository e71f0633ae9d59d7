/*
 * Ties the permission layout's allow and close buttons to NormalPermissionDialogFragment. Each
 * required view is looked up by id, kept for cleanup and given a debounced listener that calls the
 * matching handler. unbind clears the listeners and references and throws if called a second time.
 */
package g.f.c.n.ui.p;

import android.view.View;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import strings.StringDecoder;

public class NormalPermissionDialogFragment_ViewBinding implements Unbinder {
  public NormalPermissionDialogFragment target;

  public View allowBtn;

  public View closeBtn;

  public NormalPermissionDialogFragment_ViewBinding(final NormalPermissionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup throws if the layout lacks this id; neither button is stored on the fragment, which
    // has no bound fields.
    view = Utils.findRequiredView(source, R.id.permission_allow_btn, StringDecoder.decode("", ""));
    allowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_close_btn, StringDecoder.decode("", ""));
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NormalPermissionDialogFragment target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    allowBtn.setOnClickListener(null);
    allowBtn = null;
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
