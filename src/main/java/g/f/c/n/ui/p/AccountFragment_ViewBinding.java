/*
 * Connects the account screen's layout to an AccountFragment by looking up each required view by
 * id, casting it to the expected widget type and storing it in the fragment's fields. The
 * constructor also attaches listeners: a text watcher on the input, and debounced click listeners
 * on the submit and later buttons. It keeps the input view, its watcher and both button views, so
 * unbind can detach exactly what it attached. unbind works once; it clears the fragment's view
 * fields and the listeners.
 */
package g.f.c.n.ui.p;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;

import online.gamefusion.play.R;
import strings.StringDecoder;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a null value here is how a second unbind
   * is detected.
   */
  public AccountFragment target;

  public View accountInputView;

  /**
   * Kept so unbind removes the same watcher instance that was added, not some other listener on
   * the input.
   */
  public TextWatcher accountInputWatcher;

  public View submitBtnView;

  public View laterBtnView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not an EditText. A layout mismatch therefore fails at bind time instead of surfacing
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.account_input, StringDecoder.decode("", ""));
    target.editText = Utils.castView(view, R.id.account_input, StringDecoder.decode("", ""), EditText.class);
    accountInputView = view;
    // Only afterTextChanged forwards to the fragment, so the fragment sees the final text after
    // each edit; the other two callbacks do nothing.
    accountInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(accountInputWatcher);
    view = Utils.findRequiredView(source, R.id.account_submit_btn, StringDecoder.decode("", ""));
    target.submitBtn = Utils.castView(view, R.id.account_submit_btn, StringDecoder.decode("", ""), Button.class);
    submitBtnView = view;
    // The debounced listener collapses rapid repeat taps, so onSubmitClicked is not fired several
    // times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClicked();
      }
    });
    String description = StringDecoder.decode("", "");
    target.warnText = Utils.castView(Utils.findRequiredView(source, R.id.account_warn_text, description), R.id.account_warn_text, description, TextView.class);
    description = StringDecoder.decode("", "");
    target.titleText = Utils.castView(Utils.findRequiredView(source, R.id.account_title_text, description), R.id.account_title_text, description, TextView.class);
    description = StringDecoder.decode("", "");
    target.accountTipsText = Utils.castView(Utils.findRequiredView(source, R.id.account_tips_text, description), R.id.account_tips_text, description, TextView.class);
    description = StringDecoder.decode("", "");
    target.iconImageView = Utils.castView(Utils.findRequiredView(source, R.id.account_payment_icon, description), R.id.account_payment_icon, description, ImageView.class);
    description = StringDecoder.decode("", "");
    target.guideText = Utils.castView(Utils.findRequiredView(source, R.id.account_guide_des, description), R.id.account_guide_des, description, TextView.class);
    description = StringDecoder.decode("", "");
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.account_guide_viewpaper, description), R.id.account_guide_viewpaper, description, RecyclerView.class);
    // The later button gets no field on the fragment. It is kept here only so unbind can clear its
    // click listener.
    view = Utils.findRequiredView(source, R.id.account_later_btn, StringDecoder.decode("", ""));
    laterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    // Clearing every bound field means the fragment keeps no references to the views once they are
    // gone.
    target.editText = null;
    target.submitBtn = null;
    target.warnText = null;
    target.titleText = null;
    target.accountTipsText = null;
    target.iconImageView = null;
    target.guideText = null;
    target.viewPager = null;

    ((TextView) accountInputView).removeTextChangedListener(accountInputWatcher);
    // The watcher was detached from the input just above, using both references, so they can be
    // dropped now.
    accountInputWatcher = null;
    accountInputView = null;
    // The anonymous listeners capture the fragment, so clearing them stops the views from keeping
    // it reachable.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    laterBtnView.setOnClickListener(null);
    laterBtnView = null;
  }
}
