/*
 * Binds HomeFragment's views in the Butter Knife style: each required view is found by id, cast to
 * its field type and assigned to the target. The balance and settings buttons get debounced click
 * listeners that call onBalanceClicked and onSettingClicked. unbind reverses this by clearing the
 * target's fields and detaching both listeners; a second unbind throws because the target is
 * cleared on the first.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.superluo.textbannerlibrary.TextBannerView;

import strings.StringDecoder;

import app.feature.client.main.ui.home.widget.LottieTabView;

import online.gamefusion.play.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach the click listener; the settings button view is stored only here,
   * not on the target.
   */
  public View balanceButton;

  public View settingButton;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    String who = StringDecoder.decode("", "");
    // findRequiredView throws when the id is missing from the layout; the who string describes the
    // field in that error.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, who), R.id.view_pager, who, ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.balance_btn, StringDecoder.decode("", ""));
    target.balanceView = view;
    balanceButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onBalanceClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBalanceClicked();
      }
    });
    who = StringDecoder.decode("", "");
    target.balanceIcon = Utils.castView(Utils.findRequiredView(source, R.id.balance_icon, who), R.id.balance_icon, who, ImageView.class);
    who = StringDecoder.decode("", "");
    target.balanceAmountText = Utils.castView(Utils.findRequiredView(source, R.id.balance_amount_text, who), R.id.balance_amount_text, who, TextView.class);
    who = StringDecoder.decode("", "");
    target.discoverTab = Utils.castView(Utils.findRequiredView(source, R.id.tab_view_discover, who), R.id.tab_view_discover, who, LottieTabView.class);
    who = StringDecoder.decode("", "");
    target.taskTab = Utils.castView(Utils.findRequiredView(source, R.id.tab_view_task, who), R.id.tab_view_task, who, LottieTabView.class);
    who = StringDecoder.decode("", "");
    target.redeemTab = Utils.castView(Utils.findRequiredView(source, R.id.tab_view_redeem, who), R.id.tab_view_redeem, who, LottieTabView.class);
    who = StringDecoder.decode("", "");
    target.textBannerView = Utils.castView(Utils.findRequiredView(source, R.id.tv_banner, who), R.id.tv_banner, who, TextBannerView.class);
    who = StringDecoder.decode("", "");
    target.moneyView = Utils.castView(Utils.findRequiredView(source, R.id.test_money, who), R.id.test_money, who, ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, StringDecoder.decode("", ""));
    settingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared on the next line, so calling unbind a second time reaches this throw.
    if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
    this.target = null;

    target.viewPager = null;
    target.balanceView = null;
    target.balanceIcon = null;
    target.balanceAmountText = null;
    target.discoverTab = null;
    target.taskTab = null;
    target.redeemTab = null;
    target.textBannerView = null;
    target.moneyView = null;

    balanceButton.setOnClickListener(null);
    balanceButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;
  }
}
