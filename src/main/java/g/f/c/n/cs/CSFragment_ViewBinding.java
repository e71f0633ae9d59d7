/*
 * Binds CSFragment's single RecyclerView field from the inflated view and clears it again on
 * unbind, following the ButterKnife Unbinder contract.
 */
package g.f.c.n.cs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class CSFragment_ViewBinding implements Unbinder {
  public CSFragment target;

  public CSFragment_ViewBinding(CSFragment target, View source) {
    this.target = target;

    String who = StringDecoder.decode("", "");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.cs_recyclerview, who), R.id.cs_recyclerview, who, RecyclerView.class);
  }

  @Override
  public void unbind() {
    CSFragment target = this.target;
    // unbind works only once: target is nulled right after this check, so a second call finds null
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.recyclerView = null;
  }
}
