package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickHandler;
import binding.ViewFinder;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class JumpListFragment_ViewBinding
  implements Unbinder
{
  public JumpListFragment target;
  public View closeButton;

  public JumpListFragment_ViewBinding(final JumpListFragment fragment, View view)
  {
    this.target = fragment;
    String str = StringDecoder.decode("", "");
    fragment.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.jump_recycler_view, str), R.id.jump_recycler_view, str, RecyclerView.class);
    str = StringDecoder.decode("", "");
    fragment.positionTextView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.jump_position, str), R.id.jump_position, str, TextView.class);
    this.closeButton = ViewFinder.findRequiredView(view, R.id.jump_close, StringDecoder.decode("", ""));
    View button = this.closeButton;
    ClickHandler closeHandler = new ClickHandler()
    {
      @Override
      public void doClick(View v)
      {
        fragment.onCloseClicked();
      }
    };
    button.setOnClickListener(closeHandler);
  }

  @Override
  public void unbind()
  {
    JumpListFragment fragment = this.target;
    if (fragment != null)
    {
      this.target = null;
      fragment.recyclerView = null;
      fragment.positionTextView = null;
      this.closeButton.setOnClickListener(null);
      this.closeButton = null;
      return;
    }
    throw new IllegalStateException(StringDecoder.decode("", ""));
  }
}
