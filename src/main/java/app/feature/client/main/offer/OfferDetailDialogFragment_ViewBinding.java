/*
 * Binds the offer-detail dialog's views into fields of the given fragment and connects its confirm
 * and close views to the fragment's click handlers. The constructor looks up each required view by
 * id in source, casts it to the expected widget class and stores it on target, so target must
 * declare every one of these fields. The two clickable views are also kept on the binding, so
 * unbind can detach their listeners after it has nulled the target's fields. unbind may run once:
 * it clears target, and a second call throws.
 */
package app.feature.client.main.offer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class OfferDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null in unbind, which uses that null to detect
   * a repeated call.
   */
  public OfferDetailDialogFragment target;

  /**
   * The confirm button, held as a plain View so unbind can remove its listener without going
   * through target.confirmBtn.
   */
  public View confirmBtnView;

  public View closeView;

  public OfferDetailDialogFragment_ViewBinding(final OfferDetailDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and castView throws when the
    // view is not of the given class, so binding fails at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tips_title, StringDecoder.decode("", ""));
    target.titleTextView = Utils.castView(view, R.id.tips_title, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_bg, StringDecoder.decode("", ""));
    target.bgImageView = Utils.castView(view, R.id.tips_bg, StringDecoder.decode("", ""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.tips_offer_banner, StringDecoder.decode("", ""));
    target.appBannerImageView = Utils.castView(view, R.id.tips_offer_banner, StringDecoder.decode("", ""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
    target.confirmBtn = Utils.castView(view, R.id.tips_btn, StringDecoder.decode("", ""), Button.class);
    confirmBtnView = view;
    // A debounced listener, so rapid repeated taps do not call onConfirmClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_btn_ripple, StringDecoder.decode("", ""));
    target.confirmBtnRipple = Utils.castView(view, R.id.tips_btn_ripple, StringDecoder.decode("", ""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.tips_offer_des, StringDecoder.decode("", ""));
    target.desTextView = Utils.castView(view, R.id.tips_offer_des, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_offer_des2, StringDecoder.decode("", ""));
    target.des2TextView = Utils.castView(view, R.id.tips_offer_des2, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_detail_recyclerView, StringDecoder.decode("", ""));
    target.tasksRecyclerView = Utils.castView(view, R.id.tips_detail_recyclerView, StringDecoder.decode("", ""), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tips_offer_first_buff, StringDecoder.decode("", ""));
    target.firstBuffDesTextView = Utils.castView(view, R.id.tips_offer_first_buff, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_tips, StringDecoder.decode("", ""));
    target.tipsText = Utils.castView(view, R.id.tips_tips, StringDecoder.decode("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_arrow, StringDecoder.decode("", ""));
    target.tipsImage = Utils.castView(view, R.id.tips_arrow, StringDecoder.decode("", ""), ImageView.class);
    view = Utils.findRequiredView(source, R.id.tips_offer_ad, StringDecoder.decode("", ""));
    target.adImageView = Utils.castView(view, R.id.tips_offer_ad, StringDecoder.decode("", ""), ImageView.class);
    // The close view only gets a listener and is not stored on the target, so it can be any View
    // type in the layout.
    view = Utils.findRequiredView(source, R.id.tips_close, StringDecoder.decode("", ""));
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfferDetailDialogFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.titleTextView = null;
    target.bgImageView = null;
    target.appBannerImageView = null;
    target.confirmBtn = null;
    target.confirmBtnRipple = null;
    target.desTextView = null;
    target.des2TextView = null;
    target.tasksRecyclerView = null;
    target.firstBuffDesTextView = null;
    target.tipsText = null;
    target.tipsImage = null;
    target.adImageView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
