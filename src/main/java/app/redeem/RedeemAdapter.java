/*
 * Drives a RecyclerView of redeem entries. Each RedeemItem gets one row, and one extra position
 * after the items shows the account header, the footer view or the empty view, depending on the
 * novice guide stage and saved counts. getItemViewType turns each item's task flag and AppSession
 * state into a view type, onCreateViewHolder picks a layout and height for that type, and
 * RedeemViewHolder.bind fills the row for its state. A click on a row reads the state again and
 * leads to payout submission, an offer dialog, the queue list or the extra-reward flow.
 * headerView, emptyView and footerView must be set before holders are created, because the holders
 * compare itemView against them to skip row setup.
 */
package app.redeem;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import g.f.c.n.cs.CSFragment;
import g.f.c.n.e.InnerNotifier;
import g.f.c.n.e.PopupNotifier;
import app.belveRo.BelveRoManager;
import app.belveRo.BelveRoRewardFragment;
import g.f.c.n.ui.p.AccountFragment;
import g.f.c.n.ui.p.CommonTipsFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.JumpListFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.RedeemFragment;
import g.f.c.n.ui.p.SettleFragment;
import app.feature.client.main.offer.OfferDetailDialogFragment;

import analytics.AnalyticsLogger;
import strings.StringDecoder;
import app.config.ConfigManager;
import app.core.AppHelper;
import app.core.AppUtils;
import app.offers.RedeemItem;
import app.offers.Offer;
import formatting.TimeFormatter;
import app.model.RewardInfo;
import prefs.PrefsStore;
import resources.ResourceTexts;
import app.reward.AppUsageTracker;
import app.reward.RedeemHelper;
import app.reward.RewardItemManager;
import app.reward2.AppSession;
import app.reward2.RewardQueue;
import app.reward2.SettingsPrefs;
import network.ResultCallback;
import network.TaskDispatcher;
import app.view.TimeUtil;
import ui.TextAutoSizer;
import app.util.JsonBuilder;

import java.util.List;

import online.gamefusion.play.R;

public class RedeemAdapter extends RecyclerView.Adapter {
    /**
     * When null, the list has no positions at all. Otherwise position i shows items[i], and
     * position items.length is the extra view.
     */
    public RedeemItem[] items;

    /**
     * These three views are single shared instances used as they are for the extra position, so
     * each can belong to only one holder at a time.
     */
    public View headerView;
    public View emptyView;
    public View footerView;

    @Override
    public int getItemCount() {
        // Example: 3 items give 4 positions, 0 to 2 for the items and 3 for the extra view.
        return items == null ? 0 : items.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For the extra position, type 2 (footer) is chosen when the guide stage is 5, or the
        // saved stage is 2 with count 5. Type 3 (empty view) is chosen for stage 6, or saved stage
        // 2 with count 6. Any other case gives type 0, the account header.
        if (items == null || position == items.length) {
            if (NoviceGuide.getNoviceStage() == 5 || (NoviceGuide.readSavedStage() == 2 && SettingsPrefs.getCount() == 5)) {
                return 2;
            } else if (NoviceGuide.getNoviceStage() == 6 || (NoviceGuide.readSavedStage() == 2 && SettingsPrefs.getCount() == 6)) {
                return 3;
            } else {
                return 0;
            }
        } else {
            // Task items return type 5 before any state is checked, so a task item never gets a
            // state-based type.
            if (items[position].isTask) return 5;
            // LOCKED gives 6; PRE_TASK, QUEUED and an inactive EXTRA_REWARD give 7; an active
            // EXTRA_REWARD gives 8; any other state, such as AVAILABLE, gives 1. getState is
            // called again for each comparison.
            if (AppSession.getState(items[position]) == AppSession.RedeemState.LOCKED) {
                return 6;
            } else if (AppSession.getState(items[position]) == AppSession.RedeemState.PRE_TASK) {
                return 7;
            } else if (AppSession.getState(items[position]) == AppSession.RedeemState.QUEUED) {
                return 7;
            } else if (AppSession.getState(items[position]) == AppSession.RedeemState.EXTRA_REWARD) {
                return BelveRoManager.isActive(items[position]) ? 8 : 7;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every view type creates a RedeemViewHolder or its subclass
        // AccountViewHolder.
        RedeemViewHolder viewHolder = (RedeemViewHolder) holder;
        if (position != items.length) {
            viewHolder.bind(items[position]);
            // At guide stage 4, binding the last item row posts a NoviceDiscoverTask to the main
            // thread, so it runs after the current bind has returned.
            if (NoviceGuide.getNoviceStage() == 4 && position == items.length - 1) {
                TaskDispatcher.getInstance().postToMain(new NoviceDiscoverTask(this, viewHolder));
            }
        } else {
            // For the extra position, RedeemViewHolder.bind returns early, and AccountViewHolder
            // only refreshes the account name.
            viewHolder.bind(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 0, 2 and 3 reuse the shared views. Type 5 uses the task layout, type 8 the push
        // layout, and every other type the plain item layout.
        if (viewType == 0) {
            holder = new AccountViewHolder(headerView, viewType);
        } else if (viewType == 2) {
            holder = new RedeemViewHolder(footerView, viewType);
        } else if (viewType == 3) {
            holder = new RedeemViewHolder(emptyView, viewType);
        } else if (viewType == 5) {
            holder = new RedeemViewHolder(JsonBuilder.inflate(parent, R.layout.item_redeem_with_task, parent, false), viewType);
        } else if (viewType == 8) {
            View view = JsonBuilder.inflate(parent, R.layout.item_redeem_push, parent, false);
            holder = new RedeemViewHolder(view, viewType);
        } else {
            // Types 1, 6 and 7 share item_redeem. Type 6 is forced to 129dp and type 7 to 175dp,
            // while type 1 keeps the height from the layout.
            View view = JsonBuilder.inflate(parent, R.layout.item_redeem, parent, false);
            if (viewType == 6) {
                view.getLayoutParams().height = AppHelper.dpToPx(view.getContext(), 129);
            } else if (viewType == 7) {
                view.getLayoutParams().height = AppHelper.dpToPx(view.getContext(), 175);
            }
            holder = new RedeemViewHolder(view, viewType);
        }
        return holder;
    }

    /**
     * Holder for the header view. It shows the saved account name and an entrance to the support
     * screen, and fades the support tip in and out.
     */
    public class AccountViewHolder extends RedeemViewHolder {
        public TextView accountText;
        public ImageView accountIconView;
        public ImageView accountBackgroundView;
        public ImageView csEntranceView;
        public TextView csTipsText;
        /**
         * Created with no Looper argument, so it posts to the looper of the thread that builds the
         * holder, which is where onCreateViewHolder runs.
         */
        public Handler handler;
        public AnimatorSet firstAnimator;
        public AnimatorSet secondAnimator;

        public Runnable playFirstAnimRunnable;
        public Runnable playSecondAnimRunnable;

        public AccountViewHolder(View itemView, int viewType) {
            super(itemView, viewType);

            handler = new Handler();
            // The two runnables post each other 5 seconds apart, making an endless cycle: fade in,
            // wait 5 s, fade out, wait 5 s, then repeat.
            playFirstAnimRunnable = new Runnable() {
                @Override
                public void run() {
                    firstAnimator.start();
                    handler.postDelayed(playSecondAnimRunnable, 5000);
                }
            };
            playSecondAnimRunnable = new Runnable() {
                @Override
                public void run() {
                    secondAnimator.start();
                    handler.postDelayed(playFirstAnimRunnable, 5000);
                }
            };


            // These overwrite the flags inherited from RedeemViewHolder, which its field
            // initializers have already set.
            isPixUser = RedeemHelper.isPremium();
            isAmazonUser = ConfigManager.getUserInfo().enabled;
            accountText = itemView.findViewById(R.id.raccount_item_account);
            accountIconView = itemView.findViewById(R.id.account_item_icon);
            accountBackgroundView = itemView.findViewById(R.id.account_item_bg);
            accountBackgroundView.setOnClickListener(this);

            // Later steps win here. The saved name is set first, the premium icon and prompt
            // replace it, and a user-info flag that is off replaces both.
            String account = SettingsPrefs.getLastName();
            if (!TextUtils.isEmpty(account)) {
                accountText.setText(account);
            }
            if (isPixUser) {
                accountIconView.setImageResource(R.mipmap.ic_pix_icon);
                accountText.setText(R.string.please_enter_pix_account);
            }
            if (!isAmazonUser) {
                accountIconView.setImageResource(R.mipmap.ic_amazon);
                accountText.setText(R.string.normal_user_account_tips);
            } else {
                // The support entrance, the tip and the animators are set up only when the
                // user-info flag is on. Otherwise csEntranceView, firstAnimator and secondAnimator
                // stay null and the loop is never started.
                csEntranceView = itemView.findViewById(R.id.redeem_cs_entrance);
                csTipsText = itemView.findViewById(R.id.redeem_cs_tips);
                csEntranceView.setOnClickListener(this);

                // Both animators change the same decoded property on the tip text, one from 0 to 1
                // and the other from 1 to 0, 500 ms each.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(csTipsText, StringDecoder.decode("", ""), new float[]{0, 1});
                animator1.setDuration(500);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(csTipsText, StringDecoder.decode("", ""), new float[]{1, 0});
                animator2.setDuration(500);

                firstAnimator = new AnimatorSet();
                firstAnimator.play(animator1);
                secondAnimator = new AnimatorSet();
                secondAnimator.play(animator2);

                // The first fade starts 5 seconds after the holder is built.
                handler.postDelayed(playFirstAnimRunnable, 5000);
            }
        }

        @Override
        public void bind(RedeemItem item) {
            super.bind(item);
            // The name is read again on every bind, so a name saved in AccountFragment appears
            // once the list is rebound.
            String account = SettingsPrefs.getLastName();
            if (!TextUtils.isEmpty(account)) {
                accountText.setText(account);
            }
        }

        @Override
        public void onClick(View v) {
            // A tap on the background opens AccountFragment with request code 1, and its callback
            // ignores the result. Any other tap, which can only be the support entrance, opens
            // CSFragment.
            if (accountBackgroundView == v) {
                HomeFragment.getInstance().startFragmentForResult(new AccountFragment(new ResultCallback() {
                    @Override
                    public void onResult(boolean isSuccess, Object result) {
                    }
                }), 1);
            } else {
                int defaultIndex = CSFragment.DEFAULT_INDEX;
                HomeFragment.getInstance().getRootFragment().startFragment(new CSFragment());
            }
        }
    }


    /**
     * Holder for item rows and for the footer and empty views. For the shared views it keeps no
     * child references and does no setup.
     */
    public class RedeemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Debounce flag. onClick clears it and sets it again 500 ms later, and bind also sets it.
         */
        public boolean clickEnabled = true;

        /**
         * Evaluated once when the holder is built, so a later change in either flag shows only in
         * holders created after it.
         */
        public boolean isPixUser = RedeemHelper.isPremium();
        public boolean isAmazonUser = ConfigManager.getUserInfo().enabled;

        public TextView amountText;
        public TextView progressText;
        public Button actionButton;
        public ImageView iconView;
        public ProgressBar progressBar;
        public ImageView backgroundView;
        public TextView taskDescriptionText;
        public ImageView lockView;
        public TextView tagText;

        // background and icon
        public ImageView iconBackgroundView;
        /**
         * These are shown in place of amountText and iconView in the first branch of bind.
         */
        public TextView fakeAmountText;
        public ImageView fakeIconView;

        public RedeemItem item;
        public TextView pushDescriptionText;
        public final RedeemAdapter adapter = RedeemAdapter.this;

        public RedeemViewHolder(View itemView, int viewType) {
            super(itemView);
            // For the three shared views every child field stays null, so bind and onClick must
            // return before using those fields.
            if (itemView == headerView || itemView == footerView || itemView == emptyView) {
                return;
            }

            amountText = itemView.findViewById(R.id.redeem_item_amount);
            progressText = itemView.findViewById(R.id.redeem_item_progress);
            actionButton = itemView.findViewById(R.id.redeem_item_btn);
            iconView = itemView.findViewById(R.id.redeem_item_icon);
            progressBar = itemView.findViewById(R.id.redeem_item_progress_bar);
            backgroundView = itemView.findViewById(R.id.redeem_item_bg);
            lockView = itemView.findViewById(R.id.redeem_item_lock);
            tagText = itemView.findViewById(R.id.redeem_item_tag);
            iconBackgroundView = itemView.findViewById(R.id.redeem_item_icon_bg);
            fakeAmountText = itemView.findViewById(R.id.redeem_item_fake_amount);
            fakeIconView = itemView.findViewById(R.id.redeem_item_fake_icon);
            // Only the push layout has this text. getItemViewType maps the active extra-reward
            // state, the only state in bind that uses it, to type 8.
            if (viewType == 8) {
                pushDescriptionText = itemView.findViewById(R.id.redeem_item_task_push_des);
            }
            // Adds the coin icon as a 40 by 40 pixel left drawable on the progress text, for types
            // 1, 6 and 7. The task and push layouts do not get it.
            if (viewType == 1 || viewType == 6 || viewType == 7) {
                Drawable draw = itemView.getResources().getDrawable(RedeemHelper.getCoinIcon(), null);
                draw.setBounds(0, 0, 40, 40);
                progressText.setCompoundDrawables(draw, null, null, null);
            }
            if (viewType == 6 || viewType == 7) {
                backgroundView.setImageResource(R.mipmap.ic_redeem_item_bg);
            }
            // Looked up for every layout, because most states in bind show or hide this text.
            taskDescriptionText = itemView.findViewById(R.id.redeem_item_task_des);

            itemView.setOnClickListener(this);
            actionButton.setOnClickListener(this);

            // A premium user gets the premium icon. A user-info flag that is off then replaces it
            // with another icon and hides the icon background.
            if (isPixUser) {
                iconView.setImageResource(R.mipmap.ic_pix_icon);
            }

            if (!isAmazonUser) {
                iconView.setImageResource(R.mipmap.ic_amazon);
                iconBackgroundView.setVisibility(View.INVISIBLE);
            }

        }

        public void bind(RedeemItem entry) {
            // Set again on rebind, because a recycled holder may still be inside the 500 ms
            // debounce from an earlier item.
            clickEnabled = true;
            if (itemView == headerView || itemView == footerView) {
                return;
            }

            // Null comes from the extra position. The empty view (type 3) gets past the check
            // above and stops here.
            if (entry == null) return;
            item = entry;

            // When the user-info flag is off and redeeming is enabled, the row shows the alternate
            // icon and text instead of the real amount. It then returns before the task and state
            // handling below.
            if (!isAmazonUser && RedeemHelper.isRedeemEnabled()) {
                fakeAmountText.setVisibility(View.VISIBLE);
                fakeIconView.setVisibility(View.VISIBLE);
                amountText.setVisibility(View.INVISIBLE);
                iconView.setVisibility(View.INVISIBLE);

                // Positions 0, 1 and 2 choose icon_01, icon_02 and icon_03. Any other position,
                // including NO_POSITION (-1), falls to the default.
                int index = getAdapterPosition();
                switch (index) {
                    case 0:
                        fakeIconView.setImageResource(R.mipmap.icon_01);
                        fakeAmountText.setText(StringDecoder.decode("", ""));
                        break;
                    case 1:
                        fakeIconView.setImageResource(R.mipmap.icon_02);
                        fakeAmountText.setText(StringDecoder.decode("", ""));
                        break;
                    case 2:
                        fakeIconView.setImageResource(R.mipmap.icon_03);
                        fakeAmountText.setText(StringDecoder.decode("", ""));
                        break;
                    default:
                        fakeIconView.setImageResource(R.mipmap.icon_01);
                        fakeAmountText.setText(StringDecoder.decode("", ""));
                        break;
                }

                actionButton.setText(R.string.exchange);
                // The text shows the current rate value, a decoded separator, then the target
                // amount times 10000. For example, amount 0.5 gives a target of 5000.
                progressText.setText(AppUtils.formatCurrency(RedeemHelper.getRateValue()) + StringDecoder.decode("", "") + AppUtils.formatCurrency(entry.amount * 10000));
                // Max and progress use the same units as the text. The cast drops any fraction.
                // The bar is hidden right after.
                progressBar.setMax((int) (entry.amount * 10000));
                progressBar.setProgress((int) AnalyticsLogger.getValue(8));
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // Region currency symbol followed by the formatted amount.
            amountText.setText(AnalyticsLogger.getRegion().currencySymbol + AppUtils.formatDouble(entry.amount));
            if (isAmazonUser) {
                actionButton.setText(R.string.cash_out);
            } else {
                actionButton.setText(R.string.payout);
            }

            // Task items always hide the action button at first. Progress is counted from
            // startProgress: with start 2, current 5 and 10 required, the row shows 3 of 10.
            // taskKind 0 counts installs and 1 counts time.
            if (entry.isTask) {
                actionButton.setVisibility(View.INVISIBLE);
                if (entry.taskKind == 0) {
                    progressBar.setMax(entry.requiredInstalls);
                    progressBar.setProgress(entry.currentProgress - entry.startProgress);
                    progressText.setText((entry.currentProgress - entry.startProgress) + StringDecoder.decode("", "") + entry.requiredInstalls);
                    taskDescriptionText.setText(ResourceTexts.getString(R.string.redeem_task_install_des, entry.requiredInstalls));
                }
                if (entry.taskKind == 1) {
                    progressBar.setMax(entry.requiredTime);
                    progressBar.setProgress(entry.currentProgress - entry.startProgress);
                    progressText.setText((entry.currentProgress - entry.startProgress) + StringDecoder.decode("", "") + entry.requiredTime);
                    taskDescriptionText.setText(ResourceTexts.getString(R.string.redeem_task_time_des, entry.requiredTime));
                    // Only time tasks can show the button again here, once the counted progress
                    // reaches requiredTime. Install tasks keep it hidden in bind.
                    if (entry.currentProgress - entry.startProgress >= entry.requiredTime) {
                        actionButton.setVisibility(View.VISIBLE);
                        taskDescriptionText.setText(R.string.redeem_task_cash_out);
                    }
                }
                // Task items skip the state handling below.
                return;
            }

            // 先隐藏所有赋值完后在显示
            taskDescriptionText.setVisibility(View.INVISIBLE);
            tagText.setVisibility(View.INVISIBLE);
            lockView.setVisibility(View.INVISIBLE);

            // The state is read once for the whole bind, unlike getItemViewType.
            AppSession.RedeemState state = AppSession.getState(entry);

            if (state == AppSession.RedeemState.LOCKED) {
                progressBar.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.INVISIBLE);
                taskDescriptionText.setVisibility(View.VISIBLE);
                lockView.setVisibility(View.VISIBLE);
                // Days left are unlockDay minus (currentDay - 1). A value of zero or less shows 0
                // seconds. Otherwise it is days × 86400 minus the seconds past the last whole day
                // of the current time. Example: unlockDay 3 on day 2 gives 2 days, and 21600 s
                // into the day gives 172800 - 21600 = 151200 s.
                int left = entry.unlockDay - (AppSession.getCurrentDay() - 1);
                left = left <= 0 ? 0 : left * 24 * 60 * 60 -
                        (int) ((TimeUtil.getCurrentTime() / 1000) % (24 * 60 * 60));
                CharSequence lockText = AppHelper.formatHtmlString(R.string.redeem_lock, TimeFormatter.formatDuration(left));
                // The auto-size call exists only from API 26, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    taskDescriptionText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                }
                taskDescriptionText.setText(lockText);
            } else if (state == AppSession.RedeemState.AVAILABLE) {
                progressBar.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);

                // The bar measures AnalyticsLogger.getValue(8) against amount × 10000. The button
                // is red only when the rate value reaches that target, the same test onClick uses
                // to allow a payout.
                progressBar.setMax((int) (entry.amount * 10000));
                progressBar.setProgress((int) AnalyticsLogger.getValue(8));
                if (RedeemHelper.getRateValue() >= entry.amount * 10000) {
                    actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
                } else {
                    actionButton.setBackgroundResource(R.drawable.ic_redeem_btn_gray);
                }
                progressText.setText(AppUtils.formatCurrency(RedeemHelper.getRateValue()) + StringDecoder.decode("", "")
                        + AppUtils.formatCurrency(entry.amount * 10000));
            } else if (state == AppSession.RedeemState.PRE_TASK) {
                // For PRE_TASK, progress comes from AppSession.getPreTaskProgress out of
                // preTaskCount. The coin drawable is removed here, and nothing in bind adds it
                // back, so this holder keeps no icon in later binds.
                actionButton.setText(R.string.go);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                taskDescriptionText.setVisibility(View.VISIBLE);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(R.string.approving);
                progressBar.setMax(entry.preTaskCount);
                progressBar.setProgress(AppSession.getPreTaskProgress(entry));
                progressText.setCompoundDrawables(null,null,null,null);
                progressText.setText(AppSession.getPreTaskProgress(entry) + StringDecoder.decode("", "") + entry.preTaskCount);
                // An install pre-task gets the install wording. Any other type gets the collect
                // wording.
                if (entry.preTaskType == AppSession.RedeemTaskType.INSTALL.value) {
                    taskDescriptionText.setText(AppHelper.formatHtmlString(R.string.redeem_pre_task_install, entry.preTaskCount));
                } else {
                    taskDescriptionText.setText(AppHelper.formatHtmlString(R.string.redeem_pre_task_collect, entry.preTaskCount));
                }
                taskDescriptionText.getLayoutParams().height = AppHelper.dpToPx(itemView.getContext(), 50);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Uniform auto-size from 13 to 20 dip in steps of 1, only on API 26 and above.
                    TextAutoSizer.setAutoSizeUniform(taskDescriptionText, 13, 20, 1, TypedValue.COMPLEX_UNIT_DIP);
                }
            } else if (state == AppSession.RedeemState.QUEUED) {

                // Shows the queue guide 300 ms later on the main handler, using the entry and view
                // captured now. Any exception from the guide is caught and dropped, so it cannot
                // break the bind.
                TaskDispatcher.getInstance().mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NoviceGuide.showQueueGuide(itemView, entry);
                        } catch (Exception e) {
                        }
                    }
                }, 300L);

                taskDescriptionText.setVisibility(View.VISIBLE);
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(R.string.recieved);
                actionButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.INVISIBLE);
                actionButton.setBackgroundResource(R.mipmap.ic_btn_blue);
                // The text includes the entry's place in the queue from AppSession.getRank, and
                // the button offers to move up.
                taskDescriptionText.setText(AppHelper.formatHtmlString(R.string.redeem_queue, AppSession.getRank(entry)));
                taskDescriptionText.getLayoutParams().height = AppHelper.dpToPx(itemView.getContext(), 50);
                taskDescriptionText.setGravity(Gravity.START);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TextAutoSizer.setAutoSizeUniform(taskDescriptionText, 13, 20, 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                actionButton.setText(R.string.move_up);
            } else if (state == AppSession.RedeemState.EXTRA_REWARD) {
                // An active extra reward shows a claim button. When no time is left, the countdown
                // is hidden, and the log event and in-app notification happen only the first time.
                // The first-time flag is stored under a decoded prefix plus entry.amount, so
                // entries with the same amount share it.
                if (BelveRoManager.isActive(entry)) {
                    lockView.setImageResource(R.mipmap.ic_dong_big);
                    actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
                    actionButton.setText(R.string.claim);
                    long timeLeft = BelveRoManager.getRemainingSeconds(entry);
                    if (timeLeft <= 0) {
                        progressText.setVisibility(View.INVISIBLE);
                        if (!PrefsStore.getBoolean(StringDecoder.decode("", "") + entry.amount, false)) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), entry.amount, StringDecoder.decode("", ""), BelveRoManager.getConfig(entry).amount + BelveRoManager.getExtraAmount(entry));
                            PrefsStore.putBoolean(StringDecoder.decode("", "") + entry.amount, true);
                            CharSequence text = AppHelper.formatHtmlString(R.string.redeem_extra_reward_notify_des);
                            InnerNotifier.showNotification(MainActivity.getInstance(), text, AppUtils.formatAmount(entry.amount), PopupNotifier.StatEvent.REDEEM_EXTRA_REWARD);
                        }
                    } else {
                        progressText.setVisibility(View.VISIBLE);
                        // While time remains, the progress text shows the countdown instead.
                        progressText.setText(TimeFormatter.formatDuration((int) timeLeft));
                    }
                    taskDescriptionText.setVisibility(View.VISIBLE);
                    // The description shows the config amount plus the extra amount, added with
                    // addDecimal.
                    taskDescriptionText.setText(AppHelper.formatHtmlString(R.string.redeem_extra_reward_host_des, AppUtils.formatAmount(AppUtils.addDecimal(BelveRoManager.getConfig(entry).amount, BelveRoManager.getExtraAmount(entry)))));
                    int basePeople = BelveRoManager.getConfig(entry).successCount;
                    // the shown count grows by 1% of the base for every 30 seconds since the stored start time
                    int elapsedSeconds = (int) ((TimeUtil.getCurrentTime()
                            - PrefsStore.getLong(BelveRoManager.KEY_START_TIME + entry.id, 0L)) / 1000L);
                    // Example: base 200 and 95 seconds elapsed give 95 / 30 = 3 by integer
                    // division, so (0.03 + 1.0) × 200 = 206. With no stored start time, the
                    // elapsed time counts from 0.
                    pushDescriptionText.setText(AppHelper.formatHtmlString(R.string.redeem_extra_reward_host_people,
                            AppUtils.formatDouble((int) ((elapsedSeconds / 30 * 0.01 + 1.0) * basePeople))));
                    taskDescriptionText.setGravity(Gravity.START);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TextAutoSizer.setAutoSizeUniform(taskDescriptionText, 16, 30, 1, TypedValue.COMPLEX_UNIT_DIP);
                    }
                } else {
                    // An inactive extra reward is drawn as a completed row: the lock image is
                    // swapped, controls are hidden, and the text is fixed at 45dp.
                    progressBar.setVisibility(View.INVISIBLE);
                    actionButton.setVisibility(View.INVISIBLE);
                    progressText.setVisibility(View.INVISIBLE);
                    taskDescriptionText.setVisibility(View.VISIBLE);
                    lockView.setVisibility(View.VISIBLE);
                    lockView.setImageResource(R.mipmap.ic_dong_big);
                    taskDescriptionText.setText(R.string.redeem_completed_item);
                    taskDescriptionText.getLayoutParams().height = AppHelper.dpToPx(itemView.getContext(), 45);
                    taskDescriptionText.setGravity(Gravity.START);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TextAutoSizer.setAutoSizeUniform(taskDescriptionText, 13, 20, 1, TypedValue.COMPLEX_UNIT_DIP);
                    }
                }
            }

        }

        @Override
        public void onClick(View v) {
            // Footer and empty holders never register this listener, and AccountViewHolder
            // overrides the method. So the header test is only a guard.
            if (itemView == headerView || !clickEnabled) {
                return;
            }
            // Further taps are ignored until the flag is reset. The reset runs 500 ms later on the
            // worker handler's thread.
            clickEnabled = false;
            TaskDispatcher.getInstance().workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickEnabled = true;
                }
            }, 500);

            // The state is read again at click time, so it may differ from the one used in the
            // last bind.
            AppSession.RedeemState state = AppSession.getState(item);
            if (state == AppSession.RedeemState.AVAILABLE) {
                // A payout is allowed when the rate value reaches amount × 10000, or when the item
                // is a task. With no saved name, it logs and opens AccountFragment with request
                // code 1. Otherwise it logs and submits right away with the saved name.
                if (RedeemHelper.getRateValue() >= item.amount * 10000 || item.isTask) {
                    String account = SettingsPrefs.getLastName();
                    if (TextUtils.isEmpty(account)) {
                        if (itemView != headerView && itemView != footerView) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), item.requiredTime + StringDecoder.decode("", "") + item.requiredInstalls,
                                    StringDecoder.decode("", ""), item.amount);
                        }
                        HomeFragment.getInstance().startFragmentForResult(new AccountFragment(new ShareTextCallback(this, this)), 1);
                    } else {
                        if (itemView != headerView && itemView != footerView) {
                            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                    item.requiredTime + StringDecoder.decode("", "") + item.requiredInstalls,
                                    StringDecoder.decode("", ""), item.amount);
                            submitPayout(account);
                        }
                    }
                } else {
                    // When the balance is short and the user-info flag is on, a configured install
                    // target is compared with installedCount. Fewer installs than the target leads
                    // to the install tab and the next queued offer. Otherwise it leads to the play
                    // tab and the first tracked app.
                    if (isAmazonUser) {
                        if (AppUtils.getInt(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                > AppUsageTracker.installedCount) {
                            Offer[] offerEntryArray = AppUsageTracker.cachedApps;
                            // With no cached apps, only a toast is shown and nothing opens.
                            if (offerEntryArray == null || offerEntryArray.length == 0) {
                                ToastUtils.showShort(R.string.not_enough_tokens);
                            } else {
                                HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
                                Offer next = RewardQueue.pickNext();
                                if (next != null) {
                                    OfferDetailDialogFragment.show(next, OfferDetailDialogFragment.Section.INSTALL,
                                            OfferDetailDialogFragment.Origin.REDEEM_INSTALL);
                                }
                            }
                        } else {
                            List<Offer> trackedApps = AppUsageTracker.refreshTrackedApps(false);
                            if (trackedApps.size() == 0) {
                                ToastUtils.showShort(R.string.not_enough_tokens);
                            } else {
                                HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
                                // The tracked list is fetched a second time after the tab switch
                                // and checked again for null and empty before use.
                                trackedApps = AppUsageTracker.refreshTrackedApps(false);
                                if (trackedApps != null && trackedApps.size() > 0) {
                                    Offer installedOfferEntry = trackedApps.get(0);
                                    OfferDetailDialogFragment.show(installedOfferEntry, OfferDetailDialogFragment.Section.PLAY,
                                            OfferDetailDialogFragment.Origin.REDEEM_PLAY);
                                }
                            }
                        }
                    } else {
                        // With the user-info flag off, a short balance only shows a toast.
                        ToastUtils.showShort(R.string.not_enough_tokens);
                    }
                }
            } else if (state == AppSession.RedeemState.PRE_TASK) {
                // A pre-task of type 1 with a nonzero count opens the next install offer. Any
                // other type with a nonzero count reloads usage state and opens the first tracked
                // app to play. A count of 0 does nothing.
                if (item.preTaskType == 1 && item.preTaskCount != 0) {
                    HomeFragment.getInstance().viewPager.setCurrentItem(0, false);
                    Offer next = RewardQueue.pickNext();
                    if (next != null) {
                        OfferDetailDialogFragment.show(next, OfferDetailDialogFragment.Section.INSTALL,
                                OfferDetailDialogFragment.Origin.REDEEM_PRE_TASK);
                    }
                } else {
                    if (item.preTaskCount != 0) {
                        HomeFragment.getInstance().viewPager.setCurrentItem(1, false);
                        AppUsageTracker.loadState();
                        List<Offer> trackedApps = AppUsageTracker.trackedApps;
                        if (trackedApps != null && trackedApps.size() > 0) {
                            Offer installedOfferEntry = trackedApps.get(0);
                            OfferDetailDialogFragment.show(installedOfferEntry, OfferDetailDialogFragment.Section.PLAY,
                                    OfferDetailDialogFragment.Origin.REDEEM_PRE_TASK);
                        }
                    }
                }
            } else if (state == AppSession.RedeemState.QUEUED) {
                int defaultIndex = JumpListFragment.INITIAL_POSITION;
                // Opens the queue list for this item with request code 102.
                HomeFragment.getInstance().startFragmentForResult(new JumpListFragment(item), 102);
            } else if (state == AppSession.RedeemState.EXTRA_REWARD) {
                if (BelveRoManager.isActive(item)) {
                    // While time remains, the reward screen opens with request code 200, logged
                    // with the current config id. After that, the claim flow runs.
                    if (BelveRoManager.getRemainingSeconds(item) > 0) {
                        int defaultIndex = BelveRoRewardFragment.DEFAULT_INDEX;
                        HomeFragment.getInstance().getRootFragment().startFragmentForResult(new BelveRoRewardFragment(item), 200);
                        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), item.amount, StringDecoder.decode("", ""), BelveRoManager.getCurrentConfig().id);

                    } else {
                        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), item.amount, StringDecoder.decode("", ""), BelveRoManager.getConfig(item).amount + BelveRoManager.getExtraAmount(item));
                        // Marks the reward as claimed under KEY_CLAIMED plus the item id. The
                        // settle dialog then shows the reward in the ×10000 units: config 1.5 plus
                        // extra 0.2 gives 17000.
                        PrefsStore.putBoolean(BelveRoManager.KEY_CLAIMED + item.id, true);
                        RewardInfo info = new RewardInfo();
                        info.reward = AppUtils.addDecimal(BelveRoManager.getConfig(item).amount, BelveRoManager.getExtraAmount(item)) * 10000;
                        info.title = ResourceTexts.getString(R.string.offer_completed_dialog_title);
                        info.closeCallback = new ResultCallback() {
                            @Override
                            public void onResult(boolean isSuccess, Object result) {
                                // Closing the dialog calls RedeemFragment.onResume again, so the
                                // list picks up the claimed state.
                                RedeemFragment.getInstance().onResume();
                            }
                        };
                        info.source = StringDecoder.decode("", "");
                        SettleFragment.show(info);
                    }
                }
            }
        }

        /**
         * Submits the redeem using the account name. It is blocked only when the saved guide stage
         * is 2 and the count is not 7; in that case a verification tip is shown instead.
         */
        public final void submitPayout(String account) {
            RedeemItem item = this.item;
            if (NoviceGuide.readSavedStage() != 2 || SettingsPrefs.getCount() == 7) {
                String lastPix = null;
                if (isPixUser) {
                    // Premium users also send their last saved token. For everyone else, lastPix
                    // stays null.
                    lastPix = SettingsPrefs.getLastToken();
                }
                if (item.isTask) {
                    // Task items go through RewardItemManager with QueueCompletedCallback, and the
                    // list is not refreshed here.
                    RewardItemManager.submitRedeem(item, account, lastPix, new QueueCompletedCallback(this, item));
                } else {
                    // An item with pre-tasks or extra tasks also shows a tips dialog. The
                    // deduction below still runs at once, without waiting for that dialog.
                    if (item.preTaskCount != 0||item.extraTaskCount != 0) {
                        CommonTipsFragment.showWithCallback(RedeemHelper.getRedeemText(item),
                                StringDecoder.decode("",""), new OfferStatusCallback(this, item));
                    }
                    // Deducts amount × 10000 from the rate value, marks the item redeemed in
                    // AppSession, and rebinds every row so the new states and view types apply.
                    RedeemHelper.applyRedeem(-item.amount * 10000);
                    AppSession.markRedeemed(item);
                    notifyDataSetChanged();
                }
            } else {
                CommonTipsFragment.show(AppHelper.formatHtmlString(R.string.micro_redeem_before_verification),
                        StringDecoder.decode("",""));
            }
        }
    }

}
