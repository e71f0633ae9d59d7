/*
 * Non-cancelable dialog that asks for usage access and pays a one-time reward when the user
 * profile's enabled flag is set. onCreateView picks reward mode (amount in the title,
 * auto-scrolling image carousel unless RedeemHelper.isDebugMode()) or plain mode. Allow opens the
 * usage settings and sets allowPending; in reward mode it also starts a 500 ms poll that restarts
 * MainActivity once access is seen. The next onResume, or a close tap, calls the optional callback
 * and grantReward and dismisses; the web-page buttons dismiss without either.
 */
package g.f.c.n.ui.p;

import app.redeem.LoopImageAdapter;
import app.redeem.FragmentTouchListener;
import app.redeem.NoviceGuide;
import app.model.RewardInfo;
import app.reward.RedeemHelper;
import app.reward.AppUsageHelper;
import app.core.AppHelper;
import app.core.AppUtils;
import app.config.ConfigManager;
import network.ResultCallback;
import strings.StringDecoder;
import resources.ResourceTexts;
import prefs.PrefsStore;
import app.filter.AppFilter;
import base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import app.feature.client.main.ui.home.widget.SmoothLinearLayoutManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import online.gamefusion.play.R;

public class PermissionDialogFragment extends BaseFragment
{
    @BindView(R.id.permission_guide_viewpaper)
    public RecyclerView viewPager;

    @BindView(R.id.permission_des)
    public TextView desText;

    @BindView(R.id.permission_allow_btn)
    public Button btn;

    @BindView(R.id.setting_help_btn)
    public Button helpBtn;

    @BindView(R.id.permission_title)
    public TextView titleText;

    @BindView(R.id.permission_guide_des)
    public TextView guideText;

    /**
     * Optional listener; null when built with the no-argument constructor. Every call site passes
     * true, whether or not access was granted.
     */
    public ResultCallback callback;

    public PermissionDialogFragment()
    {
    }

    public PermissionDialogFragment(ResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);

        bindViews(view);

        // Outside taps and back presses cannot dismiss the dialog, so it closes only through the
        // handlers below, which decide whether the callback and reward run.
        getDialog().setCanceledOnTouchOutside(false);

        setCancelable(false);

        if (ConfigManager.getUserInfo().enabled)
        {
            // Reward amount from config; formatted into the title here and read again by
            // grantReward when paying.
            float money = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), Float.class);

            desText.setText(R.string.permit_des_normal);

            titleText.setText(AppHelper.formatHtmlString(R.string.permit_title, AppUtils.formatCurrency(money)));

            guideText.setText(AppUtils.getString(StringDecoder.decode("", ""), StringDecoder.decode("", "")));

            if (!RedeemHelper.isDebugMode())
            {
                ArrayList<Integer> ids = new ArrayList<>();

                ids.add(R.mipmap.img_bz_01);
                ids.add(R.mipmap.img_bz_02);
                ids.add(R.mipmap.img_bz_03);
                ids.add(R.mipmap.img_bz_04);
                ids.add(R.mipmap.img_bz_05);
                ids.add(R.mipmap.img_bz_06);
                ids.add(R.mipmap.img_bz_07);
                ids.add(R.mipmap.img_bz_08);
                ids.add(R.mipmap.img_bz_09);
                ids.add(R.mipmap.img_bz_10);
                ids.add(R.mipmap.img_bz_11);
                ids.add(R.mipmap.img_bz_12);
                ids.add(R.mipmap.img_bz_13);
                ids.add(R.mipmap.img_bz_14);
                ids.add(R.mipmap.img_bz_15);
                ids.add(R.mipmap.img_bz_16);
                ids.add(R.mipmap.img_bz_17);
                ids.add(R.mipmap.img_bz_18);
                //创建一个线性布局管理器
                LinearLayoutManager manager = new SmoothLinearLayoutManager(getContext());
                manager.setOrientation(RecyclerView.HORIZONTAL);
                //设置给RecyclerView
                viewPager.setLayoutManager(manager);
                // 创建Adapter
                LoopImageAdapter adapter = new LoopImageAdapter(ids);
                // 给RecyclerView设置适配器
                viewPager.setAdapter(adapter);


                viewPager.setOnTouchListener(new FragmentTouchListener(this));//设置触摸监听

                new LinearSnapHelper().attachToRecyclerView(viewPager);
                // With the 18 images above this is position 18000, a whole number of laps in,
                // leaving room to scroll in both directions.
                viewPager.scrollToPosition(1000 * ids.size());//通过设置一个较大的值，来实现循环切换。


                // Zero delay queues autoScroller behind the current work on the handler's looper
                // instead of running it inline.
                handler.postDelayed(autoScroller, 0);
            }
        }
        else
        {
            // Plain mode: no reward text; the guide and help views become invisible but still take
            // their space in the layout.
            desText.setText(R.string.permit_des_normal);

            btn.setText(R.string.open);

            titleText.setText(R.string.permit_title_normal);

            guideText.setVisibility(View.INVISIBLE);

            helpBtn.setVisibility(View.INVISIBLE);
        }

        AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), callback == null ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));

        return view;
    }

    public Handler handler = new Handler();
    /**
     * Poll timer started by onAllowClicked; null while no poll runs, and cleared by the poll
     * itself once MainActivity starts, or by onDestroy.
     */
    public Timer timer;

    public Runnable autoScroller = new Runnable()
    {
        @Override
        public void run()
        {

            // A single smooth scroll toward position 100000, far beyond the 18000 start; this
            // runnable is not reposted.
            viewPager.smoothScrollToPosition(100000);
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        handler.removeCallbacks(autoScroller);

        if (timer != null)
        {
            timer.cancel();

            timer = null;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Set by onAllowClicked and never cleared; it makes the next onResume, after the user returns
     * from settings, finish the dialog.
     */
    public boolean allowPending;

    /**
     * Written on the timer thread and read on both threads, hence volatile; once true, no new poll
     * starts and MainActivity is launched at most once.
     */
    public volatile boolean launched;


    @Override
    public void onResume()
    {
        super.onResume();

        // 点击过允许后，无论是否获得权限都回调、发放奖励并关闭
        if (allowPending)
        {
            // Access only decides whether the grant is logged and reported; the callback receives
            // true in both branches.
            if (AppUsageHelper.hasUsageAccess())
            {
                AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), callback == null ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));

                RedeemHelper.reportEvent(StringDecoder.decode("", ""));

                if (callback != null)
                {
                    callback.onResult(true, null);
                }
            }
            else
            {
                if (callback != null)
                {
                    callback.onResult(true, null);
                }
            }

            grantReward();

            dismiss();
        }
    }

    @OnClick
    public void onAllowClicked()
    {
        AppUsageHelper.openUsageSettings();

        allowPending = true;

        // 轮询权限状态，获得后重新打开主界面
        if (timer == null && !launched && ConfigManager.getUserInfo().enabled)
        {
            timer = new Timer();

            // Delay 0 and period 500 ms: the first access check runs at once, then twice a second
            // on the Timer's own background thread.
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    if (AppUsageHelper.hasUsageAccess())
                    {
                        if (!launched)
                        {
                            launched = true;

                            Intent intent = new Intent(AppFilter.context, MainActivity.class);

                            // NEW_TASK is required when starting from a non-Activity context, and
                            // with CLEAR_TASK the existing task is cleared so MainActivity starts
                            // as its root.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            AppFilter.context.startActivity(intent);

                            Timer pollTimer = timer;

                            if (pollTimer != null)
                            {
                                // Timer.cancel from inside its own task lets this run finish and
                                // stops later runs.
                                pollTimer.cancel();
                            }

                            timer = null;
                        }
                    }
                }
            }, 0, 500);
        }
    }

    @OnClick
    public void onPrivacyClicked()
    {
        // Opens the privacy page over the home navigation stack and closes the dialog without
        // calling the callback or granting the reward.
        HomeFragment.getInstance().getNavigationContainer().addFragment(new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_privacy_policy), true));

        dismiss();
    }

    @OnClick
    public void onUserClicked()
    {
        HomeFragment.getInstance().getNavigationContainer().addFragment(new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_user_agreement), true));

        dismiss();
    }

    @OnClick
    public void onHelpClicked()
    {
        HomeFragment.getInstance().getNavigationContainer().addFragment(new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.help), true));

        dismiss();
    }

    @OnClick
    public void onCloseClicked()
    {
        // Closing without granting still reports true to the caller and pays the reward.
        if (callback != null)
        {
            callback.onResult(true, null);
        }

        grantReward();

        dismiss();
    }

    public void grantReward()
    {
        // Pays once: the preference flag is written before the reward screen is shown, so a later
        // call from onResume or onCloseClicked finds it set and does nothing.
        if (ConfigManager.getUserInfo().enabled && !PrefsStore.getBoolean(StringDecoder.decode("", ""), false))
        {
            PrefsStore.putBoolean(StringDecoder.decode("", ""), true);

            float money = AppUtils.getConfigValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), Float.class);

            RewardInfo info = new RewardInfo();

            info.reward = money;

            info.title = ResourceTexts.getString(R.string.permit_success);

            info.closeCallback = new ResultCallback()
            {
                @Override
                public void onResult(boolean isSuccess, Object result)
                {
                    // When the reward screen closes, the novice guide is saved at stage 4 and the
                    // home pager jumps to page index 2.
                    NoviceGuide.saveStage(4);

                    HomeFragment.getInstance().viewPager.setCurrentItem(2, false);
                }
            };

            info.source = StringDecoder.decode("", "");

            SettleFragment.show(info);
        }
    }

}
