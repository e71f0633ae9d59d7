/*
 * Handles completion of a novice guide step by branching on the stage saved in NoviceGuide and
 * saving the next one. Stages 0 and 2 check the user's code and stored name, then either jump
 * ahead or request a payout whose result code picks the next stage or a tip. Stage 3 offers the
 * first redeem item through an account page once the rate value covers it. Stage 1 submits the
 * first redeem item whose requirements the user meets.
 */
package app.redeem;

import android.text.TextUtils;

import analytics.AnalyticsLogger;
import network.ResultCallback;
import app.core.AppUtils;
import app.guide.GuideActionListener;
import app.guide.GuideBubble;
import app.model.PayAccount;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.reward.AppUsageTracker;
import app.reward.PayoutCallback;
import config.AppConfig;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import app.reward2.SettingsPrefs;
import app.reward2.RewardQueue;
import resources.ResourceTexts;
import strings.StringDecoder;
import app.feature.client.main.offer.OfferDetailDialogFragment;
import g.f.c.n.ui.p.AccountFragment;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.RedeemFragment;
import app.config.ConfigManager;
import app.loading.LoadingDialog;

import java.util.List;

import online.gamefusion.play.R;

public class PendingActionHandler implements GuideActionListener {
  @Override
  public void onActionCompleted(GuideBubble bubble) {
    // A completion with no pending bubble is ignored; clearing the slot first makes a second
    // completion for the same bubble a no-op.
    if (NoviceGuide.guideBubble == null) {
      return;
    }
    NoviceGuide.guideBubble = null;
    String name = SettingsPrefs.getLastName();
    int stage = NoviceGuide.readSavedStage();

    if (stage == 0 || stage == 2) {
      // A user code other than the decoded constant skips straight to stage 7. With no stored name
      // the stage becomes 5; otherwise a payout is requested.
      if (!AnalyticsLogger.getCurrentUser().code.equals(StringDecoder.decode("", ""))) {
        NoviceGuide.saveStage(7);
        RedeemFragment.getInstance().onResume();
      } else if (TextUtils.isEmpty(name)) {
        NoviceGuide.saveStage(5);
        RedeemFragment.getInstance().onResume();
      } else {
        AppUtils.logEvent(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        LoadingDialog.show(MainActivity.getInstance());
        ResultCallback callback = new ResultCallback() {
          @Override
          public void onResult(boolean ok, Object data) {
            // Only the integer result code decides and the flag is ignored: 0 saves stage 6, 20102
            // shows its own tip, and any other code shows the network error tip.
            Integer code = (Integer) data;
            LoadingDialog.dismiss();
            if (code == 0) {
              NoviceGuide.saveStage(6);
              RedeemFragment.getInstance().onResume();
            } else if (code == 20102) {
              CommonTipsFragment.show(StringDecoder.decode("", ""),
                  StringDecoder.decode("", ""));
            } else {
              CommonTipsFragment.show(ResourceTexts.getString(R.string.network_error),
                  StringDecoder.decode("", ""));
            }
          }
        };
        PayAccount account = new PayAccount(name);
        String secret = AppConfig.getInstance().appId;
        AnalyticsLogger.requestPayout(account, AppConfig.getInstance().appId, new PayoutCallback(callback));
      }
    } else if (stage == 3) {
      // Saved before anything else, so the next completion goes through the stage 1 branch
      // whatever happens below.
      NoviceGuide.saveStage(1);
      RewardItemManager.ensureLoaded();
      final RedeemItem free = RewardItemManager.items[0];
      RewardItemManager.ensureLoaded();
      // Item amounts are scaled by 1e4 against the rate value, so an amount of 2 needs a rate
      // value of at least 20000.
      if (RewardItemManager.items[0].amount * 1e4 <= RedeemHelper.getRateValue()) {
        AppUtils.logEvent(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            free.requiredTime + StringDecoder.decode("", "") + free.requiredInstalls,
            StringDecoder.decode("", ""), free.amount);
        HomeFragment.getInstance().showPage(new AccountFragment(new ResultCallback() {
          @Override
          public void onResult(boolean ok, Object data) {
            // The account page's callback checks the name again; without one, the pager returns to
            // page 0.
            if (!TextUtils.isEmpty(SettingsPrefs.getLastName())) {
              if (!free.claimed) {
                if (free.preTaskCount != 0 || free.extraTaskCount != 0) {
                  // Items with pre or extra tasks show a tip whose confirm callback routes the
                  // user. A type 1 pre task goes to page 0 and opens the next queued offer, if
                  // there is one; anything else goes to page 1.
                  CommonTipsFragment.showWithCallback(RedeemHelper.getRedeemText(free),
                      StringDecoder.decode("", ""), new ResultCallback() {
                        @Override
                        public void onResult(boolean ok, Object data) {
                          if (free.preTaskType == 1 && free.preTaskCount != 0) {
                            AppUtils.logEvent(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                free.amount, StringDecoder.decode("", ""), 1);
                            HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
                            Offer offer = RewardQueue.pickNext();
                            if (offer != null) {
                              OfferDetailDialogFragment.showOffer(offer,
                                  OfferDetailDialogFragment.LaunchSource.DEFAULT,
                                  OfferDetailDialogFragment.DisplayMode.NORMAL);
                            }
                          } else {
                            AppUtils.logEvent(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                free.amount, StringDecoder.decode("", ""), 2);
                            HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
                          }
                        }
                      });
                }
                // These run whether or not a tip was shown, and before the tip's callback fires:
                // the scaled amount is deducted and the item is marked redeemed.
                RedeemHelper.applyRedeem(-free.amount * 1e4);
                AppSession.markRedeemed(free);
              }
            } else {
              HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
            }
          }
        }), 1);
      } else {
        HomeFragment.getInstance().showDiscoverTab();
      }
    } else if (stage == 1) {
      // Stage 7 is saved up front, before redeem runs, whether that happens now or later from the
      // account page.
      NoviceGuide.saveStage(7);
      ResultCallback redeem = new ResultCallback() {
          @Override
          public void onResult(boolean ok, Object data) {
            String name = SettingsPrefs.getLastName();
            // Without a stored name, the callback does nothing.
            if (TextUtils.isEmpty(name)) {
              return;
            }
            RewardItemManager.ensureLoaded();
            List<Offer> tasks = AppUsageTracker.refreshTrackedApps(false);
            AppUsageTracker.loadState();
            List<Offer> hidden = AppUsageTracker.archivedApps;
            // Foreground time is summed over tracked and archived apps; the task count is tracked
            // apps with status 2 plus every archived app. Example: tracked times 40 and 30 with
            // one status 2, plus one archived app of 50, give 120 and 2.
            int totalPoints = 0;
            int taskCount = 0;
            for (int i = 0; i < tasks.size(); i++) {
              totalPoints += tasks.get(i).foregroundTime;
              if (tasks.get(i).status == 2) {
                taskCount++;
              }
            }
            for (int i = 0; i < hidden.size(); i++) {
              totalPoints += hidden.get(i).foregroundTime;
            }
            taskCount += hidden.size();
            int stage = NoviceGuide.readSavedStage();

            int score = ConfigManager.getUserInfo().userLevel;
            RedeemItem item = null;
            for (int i = 0; RewardItemManager.items != null && i < RewardItemManager.items.length; i++) {
              RedeemItem goods = RewardItemManager.items[i];
              // Items needing neither time nor installs (both -1) are always skipped, as are items
              // needing at most 2 installs while the saved stage is 0, since && binds tighter than
              // ||.
              if ((goods.requiredTime == -1 && goods.requiredInstalls == -1)
                  || goods.requiredInstalls <= 2 && stage == 0) {
                continue;
              }
              // The first item in array order that passes every test wins. Example: 120 points and
              // 2 tasks satisfy an item needing 100 and 2, provided the level, the unflagged
              // amount and the guide stage also pass.
              if (totalPoints >= goods.requiredTime
                  && taskCount >= goods.requiredInstalls
                  && score >= goods.requiredLevel && !RewardItemManager.isFlagged(goods.amount)
                  && reachedRequiredStage()) {
                item = RewardItemManager.items[i];
                break;
              }
            }
            // Nothing is submitted unless an item was found and it has a pay method.
            if (item != null && item.payMethod != null) {
              RedeemItem query = item;
              RewardItemManager.submitRedeem(item, name,
                  SettingsPrefs.getLastToken(), new ResultCallback() {
                    @Override
                    public void onResult(boolean ok, Object data) {
                      // Success clears the amount's flag, shows the item's redeem text and logs
                      // it; failure shows the network error tip.
                      LoadingDialog.dismiss();
                      if (ok) {
                        RewardItemManager.clearFlag(query.amount);
                        CommonTipsFragment.show(RedeemHelper.getRedeemText(query),
                            StringDecoder.decode("", ""));
                        AppUtils.logEvent(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            query.requiredTime + StringDecoder.decode("", "") + query.requiredInstalls,
                            StringDecoder.decode("", ""), query.amount);
                      } else {
                        CommonTipsFragment.show(ResourceTexts.getString(R.string.network_error),
                            StringDecoder.decode("", ""));
                      }
                    }
                  });
            }
          }

          // The guide must have progressed far enough for the current saved stage.
          private boolean reachedRequiredStage() {
            // A saved stage of 0 needs novice stage 7; any other saved stage needs 4.
            int savedStage = NoviceGuide.readSavedStage();
            return savedStage == 0 ? NoviceGuide.getNoviceStage() >= 7
                : savedStage == 1 ? NoviceGuide.getNoviceStage() >= 4
                : NoviceGuide.getNoviceStage() >= 4;
          }
        };
      // Without a name, the account page gets redeem as its callback; with one, redeem runs
      // straight away.
      if (TextUtils.isEmpty(name)) {
        HomeFragment.getInstance().showPage(new AccountFragment(redeem), 1);
      } else {
        redeem.onResult(true, null);
      }
    }
  }

  @Override
  public void onActionPending(GuideBubble bubble) {
    // Stores the bubble so onActionCompleted can tell that a completion is expected.
    NoviceGuide.guideBubble = bubble;
  }
}
