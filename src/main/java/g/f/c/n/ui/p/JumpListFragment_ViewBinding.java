/*
 * Attaches a JumpListFragment to its inflated layout. It stores the list and the position text in
 * the fragment and routes clicks on the close button to onCloseClicked. unbind clears these
 * references and the button listener and is meant to be called once.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class JumpListFragment_ViewBinding
  implements Unbinder
{
  public JumpListFragment target;
  /**
   * Held only so unbind can remove its listener; the fragment has no field for it.
   */
  public View closeButton;

  public JumpListFragment_ViewBinding(final JumpListFragment fragment, View view)
  {
    this.target = fragment;
    String str = StringDecoder.decode("", "");
    // A missing id makes findRequiredView throw IllegalStateException, and a wrong view type makes
    // castView throw.
    fragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.jump_recycler_view, str), R.id.jump_recycler_view, str, RecyclerView.class);
    str = StringDecoder.decode("", "");
    fragment.positionTextView = Utils.castView(Utils.findRequiredView(view, R.id.jump_position, str), R.id.jump_position, str, TextView.class);
    this.closeButton = Utils.findRequiredView(view, R.id.jump_close, StringDecoder.decode("", ""));
    View button = this.closeButton;
    // Debouncing makes a quick double tap call dismiss once.
    DebouncingOnClickListener closeHandler = new DebouncingOnClickListener()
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
      // Removing the listener drops the handler's captured fragment reference.
      this.closeButton.setOnClickListener(null);
      this.closeButton = null;
      return;
    }
    // Reached on a second unbind, since the first call set target to null.
    throw new IllegalStateException(StringDecoder.decode("", ""));
  }
}
