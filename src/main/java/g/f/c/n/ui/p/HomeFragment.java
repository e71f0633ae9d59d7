/*
 * Hosts a three-page ViewPager2 (offers, tasks, redeem) whose custom tab bar is kept in sync by
 * hand, and shows the coin balance, a scrolling text banner and coin icons that fly toward the
 * balance. onCreateView binds views, installs the adapter and stores the fragment in the static
 * instance that getInstance returns. onViewCreated then reads the balance, registers with
 * EventBus, wires the tab clicks, and either fills the banner or shows a permission dialog once.
 * onResume syncs tracked apps at most once every three seconds, and onBalanceModify animates
 * balance changes posted as TaskRequest code 7.
 */
package g.f.c.n.ui.p;

import app.redeem.DrawerOpenedAction;
import app.redeem.HomeDrawerFragment;
import app.redeem.HomePageChangeListener;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.util.JsonBuilder;
import resources.ResourceTexts;
import app.config.ConfigManager;
import app.offers.RedeemItem;
import app.offers.Offer;
import strings.StringDecoder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import prefs.PrefsStore;
import events.TaskRequest;
import base.BaseFragment;
import analytics.AnalyticsLogger;
import binding.ClickActions;
import app.reward.AppUsageTracker;
import managers.CoinFlyEndListener;
import managers.CoinPathUpdateListener;
import managers.OfferStatusCallback;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.core.AppHelper;
import app.core.AppUtils;
import network.ResultCallback;
import window.TitleBar;
import window.WindowParams;
import offer.OfferQuery;

import butterknife.BindView;
import butterknife.OnClick;

import com.superluo.textbannerlibrary.TextBannerView;

import app.feature.client.main.ui.home.widget.LottieTabView;
import app.feature.client.main.offer.OfferFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import online.gamefusion.play.R;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

  @BindView(R.id.view_pager) public ViewPager2 viewPager;
  @BindView(R.id.balance_btn) public View balanceView;
  @BindView(R.id.balance_icon) public ImageView balanceIcon;
  @BindView(R.id.balance_amount_text) public TextView balanceAmountText;
  @BindView(R.id.tab_view_discover) public LottieTabView discoverTab;
  @BindView(R.id.tab_view_task) public LottieTabView taskTab;
  @BindView(R.id.tab_view_redeem) public LottieTabView redeemTab;
  @BindView(R.id.tv_banner) public TextBannerView textBannerView;
  @BindView(R.id.test_money) public ImageView moneyView;
  /**
   * Set through setDrawerFragment; onSettingClicked dereferences it directly, so it must be
   * assigned before the settings button can be tapped.
   */
  public HomeDrawerFragment drawerHost;

  /**
   * Assigned in onCreateView, so getInstance throws until a view has been created at least once.
   */
  public static HomeFragment instance;

  /**
   * Last balance read from AnalyticsLogger.getDouble(8); onBalanceModify animates from this value,
   * so it must hold the previously shown amount when an event arrives.
   */
  public double balance;

  public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(Fragment fragment) {
      super(fragment);
    }

    /**
     * Position 0 is offers, 1 is tasks, and any other index (only 2, given getItemCount) is
     * redeem; the tab handlers and onBalanceClicked rely on this mapping.
     */
    @Override public Fragment createFragment(int position) {
      if (position == 0) {
        return new OfferFragment();
      } else if (position == 1) {
        return new TaskFragment();
      }
      return new RedeemFragment();
    }

    @Override public int getItemCount() {
      return 3;
    }
  }

  /**
   * Returns the stored fragment or throws a RuntimeException; onViewCreated calls it, which works
   * because onCreateView assigns instance first.
   */
  public static synchronized HomeFragment getInstance() {
    if (instance != null) {
      return instance;
    }
    throw new RuntimeException(StringDecoder.decode("", ""));
  }

  /**
   * Builds the title bar only when none exists yet, so repeated calls do not create a second one.
   */
  @Override public void setupTitleBar(View view) {
    if (getTitleBar() == null) {
      super.setupTitleBar(view);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);
    bindViews(rootView);
    viewPager.setAdapter(new HomePagerAdapter(this));
    viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
    // Must run before onViewCreated, which reaches this fragment through getInstance when it shows
    // the permission dialog.
    instance = this;
    // Posting defers the selection until after the pager's first layout. The null check covers
    // unbind having cleared viewPager before the runnable runs.
    viewPager.post(new Runnable() {
      @Override public void run() {
        if (viewPager != null)
          viewPager.setCurrentItem(0, false);
      }
    });
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Pairs with register in onViewCreated; EventBus rejects registering the same subscriber
    // twice, so a recreated view would fail without this.
    EventBus.getDefault().unregister(this);
  }

  @Override public boolean hasTitleBar() {
    return false;
  }

  @Override public TitleBar createTitleBar(View view) {
    return null;
  }

  @Override public void configureWindow(WindowParams params) {
    params.mode = 2;
    params.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
  }

  /**
   * The banner animation starts here and stops in onPause, so it runs only while the fragment is
   * visible.
   */
  @Override public void onResume() {
    super.onResume();
    textBannerView.startViewAnimator();
    // The sync result is ignored; the callback exists only to satisfy OfferStatusCallback.
    ResultCallback callback = new ResultCallback() {
      @Override public void onResult(boolean success, Object data) {

      }
    };

    // Uses elapsedRealtime, so wall-clock changes do not affect the throttle. For example, a last
    // sync at 10000 ms skips a resume at 12500 ms (difference 2500) and runs one at 13000 ms; a
    // lastSyncTime of 0 means no sync has happened yet.
    if (AppUsageTracker.lastSyncTime == 0 || SystemClock.elapsedRealtime() -
    AppUsageTracker.lastSyncTime >= 3000) {
      // The timestamp is stamped before the query, so a resume that returns early on empty results
      // still counts toward the three-second throttle.
      AppUsageTracker.lastSyncTime = SystemClock.elapsedRealtime();
      List<Offer> installedOffers = AppUsageTracker.refreshTrackedApps(false);
      if (installedOffers.size() == 0) return;

      final OfferQuery offerQuery = new OfferQuery();
      offerQuery.offerIds = new ArrayList<>();
      // Only offers with a non-negative foregroundTime are queried; for example, times 50, -1 and
      // 0 yield two campIds.
      for (int i = 0; i < installedOffers.size(); i++)
        if (installedOffers.get(i).foregroundTime >= 0)
          offerQuery.offerIds.add(installedOffers.get(i).campId);

      if (offerQuery.offerIds.size() == 0) return;

      offerQuery.method = StringDecoder.decode("", "");
      // The assignment inside the argument list stores settingsKey on offerQuery.path and passes
      // that same value as the second argument.
      AnalyticsLogger.queryOffers(offerQuery, offerQuery.path = AppUsageTracker.settingsKey,
          new OfferStatusCallback(installedOffers, callback));
    }
  }

  @Override public void onPause() {
    super.onPause();
    textBannerView.stopViewAnimator();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Called first so the tab highlight matches page 0 before any clicks arrive.
    showDiscoverTab();
    balanceIcon.setImageResource(
        RedeemHelper.getCoinIcon());

    try {
      // If the balance cannot be read, LaunchActivity is scheduled through AlarmManager 100 ms
      // ahead and the process exits, so the app restarts. FLAG_CANCEL_CURRENT replaces any earlier
      // pending intent with the same id.
      balance = AnalyticsLogger.getDouble(8);
    }catch (Exception e) {
      // The balance could not be read: schedule a relaunch and exit
      Intent mStartActivity = new Intent(getContext(), LaunchActivity.class);
      int mPendingIntentId = 123456;
      PendingIntent mPendingIntent = PendingIntent.getActivity(getContext(), mPendingIntentId, mStartActivity,
          PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager mgr = (AlarmManager) getContext().getSystemService(StringDecoder.decode("", ""));
      mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
      System.exit(0);
    }
    balanceAmountText.setText(AppUtils.formatCurrency(balance));

    // Registered only after the views are bound, because onBalanceModify writes to
    // balanceAmountText.
    EventBus.getDefault().register(this);

    discoverTab.getButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showDiscoverTab();
      }
    });
    // Each tab handler selects its own tab and deselects the other two before moving the pager,
    // which keeps exactly one tab highlighted.
    taskTab.getButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        discoverTab.deselect();
        taskTab.select();
        redeemTab.deselect();
        viewPager.setCurrentItem(1);
      }
    });

    redeemTab.getButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        discoverTab.deselect();
        taskTab.deselect();
        redeemTab.select();
        viewPager.setCurrentItem(2);
      }
    });

    // Enabled users get the banner; everyone else gets the optional tab rename and the permission
    // prompt instead.
    if (ConfigManager.getUserInfo().enabled) {

      textBannerView.setVisibility(View.VISIBLE);
      ArrayList<String> titles = new ArrayList<>();

      RedeemItem[] rewardItems =
          RewardItemManager.getSortedItems();

      boolean isPremium = RedeemHelper.isPremium();
      boolean isDebug = RedeemHelper.isDebugMode();

      // Builds 50 banner rows. The random name style depends on isPremium first, then isDebug,
      // then the alphanumeric default.
      for (int i = 0; i < 50; i++) {
        String userName;
        if (isPremium) {
          userName = AppHelper.randomAlpha(AppUtils.randomInt(1, 2)) + StringDecoder.decode(
              "", "") + AppHelper.randomAlpha(
              AppUtils.randomInt(1, 2));
        } else if (isDebug) {
          String prefix = StringDecoder.decode("", "");
          int length = AppUtils.randomInt(1, 2);
          String charset = StringDecoder.decode("", "");
          Random random = new Random();
          StringBuffer buffer = new StringBuffer();
          for (int k = 0; k < length; k++) {
            // nextInt(10) picks only from the first ten characters of charset, so charset must
            // have at least ten or charAt throws.
            buffer.append(charset.charAt(random.nextInt(10)));
          }
          userName = prefix + buffer.toString();
        } else {
          userName = AppHelper.randomAlphanumeric(AppUtils.randomInt(1, 2))
              + StringDecoder.decode("", "")
              + AppHelper.randomAlphanumeric(AppUtils.randomInt(1, 2))
              + StringDecoder.decode("", "");
        }

        // Tiered pick: chance up to 5 uses a fixed amount, up to 20 the third sorted item, and up
        // to 40 the second; otherwise it uses the first. A tier without enough items falls to the
        // next test, so chance 15 with two items yields rewardItems[1], and an empty array reaches
        // the final fallback.
        int chance = AppUtils.randomInt(0, 100);
        // The currency string is the prefix, and the formatted amount is appended after it.
        String price = AnalyticsLogger.getUserConfig().currency;
        String amount;
        if (chance <= 5) {
          amount = JsonBuilder.newBuilder(price).append(StringDecoder.decode("", "")).toString();
        } else if (chance <= 20 && rewardItems.length > 2) {
          amount = JsonBuilder.newBuilder(price).append(AppUtils.formatDouble(rewardItems[2].amount)).toString();
        } else if (chance <= 40 && rewardItems.length > 1) {
          amount = JsonBuilder.newBuilder(price).append(AppUtils.formatDouble(rewardItems[1].amount)).toString();
        } else if (rewardItems.length > 0) {
          amount = JsonBuilder.newBuilder(price).append(AppUtils.formatDouble(rewardItems[0].amount)).toString();
        } else {
          amount = JsonBuilder.newBuilder(price).append(StringDecoder.decode("", "")).toString();
        }
        titles.add(ResourceTexts.getString(R.string.redeem_banner_des, userName, amount));
      }

      textBannerView.setDatas(titles);

      Drawable check =
          getResources().getDrawable(R.mipmap.ic_banner_icon, null);
      // Rebuild the banner rows with a leading icon
      textBannerView.setDatasWithDrawableIcon(titles, check, 12, Gravity.LEFT);
    } else {
      if (RedeemHelper.isRedeemEnabled()) {
        redeemTab.setTabName(ResourceTexts.getString(R.string.exchange));
      }

      // The flag is written before the dialog is shown, so the dialog appears only while the
      // stored value is still false.
      final boolean autoPermission =
          PrefsStore.getBoolean(StringDecoder.decode("", ""), false);
      if (!autoPermission) {
        PrefsStore.putBoolean(StringDecoder.decode("", ""), true);

        HomeFragment.getInstance()
            .showDialog(new NormalPermissionDialogFragment(),
            100);
      }
    }
  }

  public void setDrawerFragment(HomeDrawerFragment drawerFragment) {
    drawerHost = drawerFragment;
  }

  public int getCurrentPage() {
    return viewPager.getCurrentItem();
  }

  public void showDiscoverTab() {
    discoverTab.select();
    taskTab.deselect();
    redeemTab.deselect();
    viewPager.setCurrentItem(0);
  }

  /**
   * Jumps straight to the redeem page (index 2) without a smooth scroll.
   */
  @OnClick public void onBalanceClicked() {
    viewPager.setCurrentItem(2, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBalanceModify(TaskRequest taskRequest) {
    // Only code 7 events update the balance. For example, an old balance of 12.75 and a new one of
    // 15.40 animate the integers 12 to 15 over one second. The last frame then shows the exact
    // 15.40, because balance is updated before the animation starts.
    if (taskRequest.code == 7) {
      ValueAnimator valueAnimator = ValueAnimator.ofInt((int) balance,
          (int) AnalyticsLogger.getDouble(8)).setDuration(1000);

      balance = AnalyticsLogger.getDouble(8);

      valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
          // The animated value is an Integer; it is converted through its string form to a double
          // for formatting.
          balanceAmountText.setText(
              AppUtils.formatCurrency(Double.parseDouble(animation.getAnimatedValue().toString())));
          if (animation.getAnimatedFraction() >= 1)
            balanceAmountText.setText(AppUtils.formatCurrency(balance));
        }
      });
      valueAnimator.start();
    }
  }

  @OnClick public void onSettingClicked() {
    HomeDrawerFragment drawerFragment = drawerHost;
    ClickActions afterClose = ClickActions.SETTINGS;
    // When the drawer is open, the SETTINGS action is queued to run after it closes. Otherwise,
    // the END drawer is opened with a DrawerOpenedAction listener carrying the same action.
    if (drawerFragment.isMenuOpen()) {
      drawerFragment.runWhenDrawerClosed(afterClose);
    } else {
      boolean isOpen = drawerFragment.isMenuOpen();
      if (isOpen) {
        afterClose.run();
      } else {
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        if (drawerLayout == null) {
          // Thrown when the drawer fragment has no DrawerLayout to open.
          throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
          DrawerOpenedAction openedListener =
              new DrawerOpenedAction(drawerFragment, afterClose);
          drawerLayout.addDrawerListener(openedListener);
          drawerLayout.openDrawer(GravityCompat.END, true);
        }
      }
    }
  }

  /**
   * Only for enabled users, spawns five 100-by-100 px copies of moneyView's drawable in the decor
   * view, each animated along its own curve to the balance button. applyRedeem runs whether or not
   * any animation starts.
   */
  public void animateMoneyToBalance(View view, double uiAmount) {

    if (ConfigManager.getUserInfo() != null && ConfigManager.getUserInfo().enabled) {
      for (int i = 0; i < 5; i++) {
        MainActivity activity = MainActivity.getInstance();
        ImageView icon = this.moneyView;
        View balanceView = this.balanceView;
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        if (activity != null && icon != null && balanceView != null && decorView != null) {
          final ImageView moveIV = new ImageView(activity);
          moveIV.setPadding(1, 1, 1, 1);
          moveIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
          moveIV.setImageDrawable(icon.getDrawable());
          int width = 100;
          int height = 100;
          decorView.addView(moveIV, new RelativeLayout.LayoutParams(width, height));

          int[] dstLocation = new int[2];
          decorView.getLocationInWindow(dstLocation);

          int[] srcLocation = new int[2];
          view.getLocationInWindow(srcLocation);
          // Each icon starts up to 200 px off the source view on both axes, so the five icons
          // spread out instead of stacking.
          srcLocation[0] += AppUtils.randomInt(-200, 200);
          srcLocation[1] += AppUtils.randomInt(-200, 200);

          int[] dstLocation2 = new int[2];
          balanceView.getLocationInWindow(dstLocation2);

          // Positions are made relative to the decor view, which the icons are added to. The start
          // is offset by half of moneyView's size, and the target by one fifth of the balance
          // button's width.
          float startX = srcLocation[0] - dstLocation[0] + icon.getWidth() / 2;
          float startY = srcLocation[1] - dstLocation[1] + icon.getHeight() / 2;
          float toX = dstLocation2[0] - dstLocation[0] + balanceView.getWidth() / 5;
          float toY = dstLocation2[1] - dstLocation[1];

          Path path = new Path();
          path.moveTo(startX, startY);
          //使用二次贝塞尔曲线
          path.quadTo((startX + toX) / 2, startY, toX, toY);

          PathMeasure pathMeasure = new PathMeasure(path, false);
          //★★★属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
          ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
          // Animates the distance travelled along the curve from 0 to its full length over 700 ms;
          // the linear interpolator keeps the icon's speed constant.
          valueAnimator.setDuration(700);
          // 匀速线性插值器
          valueAnimator.setInterpolator(new LinearInterpolator());
          valueAnimator.addUpdateListener(new CoinPathUpdateListener(pathMeasure, moveIV));
          valueAnimator.start(); // 开始执行
          valueAnimator.addListener(new CoinFlyEndListener(decorView, moveIV, null));
        }
      }
    }
    RedeemHelper.applyRedeem(uiAmount);
  }
}
