/*
 * Connects CSPreFragment's six view fields to views in the inflated layout and routes clicks on
 * the two buttons to onNoClicked and onYesClicked. The button views are also kept in noView and
 * yesView so that unbind can detach their listeners. unbind then clears every field and nulls
 * target, so it can be called only once.
 */
package g.f.c.n.cs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class CSPreFragment_ViewBinding implements Unbinder {
  public CSPreFragment target;

  public View noView;

  public View yesView;

  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if the view
   * has the wrong type; the string passed alongside each call names the field in that error
   * message.
   */
  public CSPreFragment_ViewBinding(final CSPreFragment target, View source) {
    this.target = target;

    String dateWho = StringDecoder.decode("", "");
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.chat_redeem_date, dateWho), R.id.chat_redeem_date, dateWho, TextView.class);
    String amountWho = StringDecoder.decode("", "");
    target.amountTextView = Utils.castView(Utils.findRequiredView(source, R.id.chat_redeem_amount, amountWho), R.id.chat_redeem_amount, amountWho, TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chat_no, StringDecoder.decode("", ""));
    target.noBtn = Utils.castView(view, R.id.chat_no, StringDecoder.decode("", ""), Button.class);
    noView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a fast double tap does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_yes, StringDecoder.decode("", ""));
    target.yesBtn = Utils.castView(view, R.id.chat_yes, StringDecoder.decode("", ""), Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYesClicked();
      }
    });
    String iconWho = StringDecoder.decode("", "");
    target.paymentIcon = Utils.castView(Utils.findRequiredView(source, R.id.chat_icon, iconWho), R.id.chat_icon, iconWho, ImageView.class);
    String appNameWho = StringDecoder.decode("", "");
    target.paymentTextView = Utils.castView(Utils.findRequiredView(source, R.id.chat_appname, appNameWho), R.id.chat_appname, appNameWho, TextView.class);
  }

  @Override
  public void unbind() {
    CSPreFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.dateTextView = null;
    target.amountTextView = null;
    target.noBtn = null;
    target.yesBtn = null;
    target.paymentIcon = null;
    target.paymentTextView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the fragment.
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
