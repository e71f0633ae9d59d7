/*
 * Renders offers as rows with a name, an icon, a status text and an action button, and handles
 * taps on a row. Binding and tapping both call TaskScheduler.checkCooldown. A result of zero or
 * less shows the row as done, with a countdown. Otherwise the row shows a play button, and a tap
 * either opens the offer's link or sends a signed push report, saves first-claim data, launches
 * the offer's app and closes the list. The owner sets the public fields items, userInfo and
 * fragment; a null items gives an empty list.
 */
package app.redeem;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.config.ConfigManager;
import app.core.AppHelper;
import app.core.AppUtils;
import app.crypto.AesCipher;
import app.offers.RedeemItem;
import app.offers.Offer;
import app.reward.AppUsageHelper;
import app.reward.RoundedCornersTransform;
import app.reward2.AppSession;
import app.reward2.TaskScheduler;
import app.stats.ReportInfo;
import app.util.AppLog;
import app.util.JsonBuilder;
import config.AppConfig;
import network.ResultCallback;
import g.f.c.n.ui.p.JumpListFragment;
import g.f.c.n.ui.p.MainActivity;
import g.f.c.n.ui.p.YoutubeTipsFragment;
import strings.StringDecoder;
import resources.ResourceTexts;
import formatting.TimeFormatter;
import app.view.TimeUtil;
import prefs.PrefsStore;
import app.client.ApiClient;
import push.PushCallback;
import push.PushRegistry;
import response.PushResponse;

import java.util.List;

import online.gamefusion.play.R;

public class JumpListAdapter extends RecyclerView.Adapter {
    /**
     * Offers shown as rows; getItemCount treats null as zero rows.
     */
    public List<Offer> items;
    /**
     * Passed to every cooldown and rank calculation; its packageName is saved on a first claim.
     */
    public RedeemItem userInfo;
    /**
     * Copied into each holder on bind so a row tap can close the list.
     */
    public JumpListFragment fragment;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holds one row's views and the offer bound to it. The whole row view is the click target,
     * because the button is made non-clickable on bind.
     */
    public class JumpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView iconImage;
        public TextView descText;
        public Button actionButton;
        /**
         * Set in onBindViewHolder; onClick reads it, so it refers to whatever offer was last bound
         * to this holder.
         */
        public Offer task;
        public TextView countdownText;
        public JumpListFragment listFragment;
        public JumpViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.task_item_name);
            this.iconImage = itemView.findViewById(R.id.task_item_icon);
            this.descText = itemView.findViewById(R.id.task_item_des);
            this.actionButton = itemView.findViewById(R.id.task_item_btn);
            this.countdownText = itemView.findViewById(R.id.countdown_text);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // A value of zero or less is the state the row shows as done, so the tap does nothing.
            long remainTime = TaskScheduler.checkCooldown(task, getAdapterPosition(), userInfo);
            if (remainTime <= 0) {
                return;
            }
            String extra = null;
            // Status 1 offers open as a link: an intent with a decoded action and the offer's
            // clickUrl is started from MainActivity, and then the list closes. If starting throws,
            // an event is logged and a tips dialog shows the failed_without_browser text.
            if (task.status == 1) {
                try {
                    Intent webIntent = new Intent();
                    webIntent.setAction(StringDecoder.decode("", ""));
                    webIntent.setData(Uri.parse(task.clickUrl));
                    MainActivity.getInstance().startActivity(webIntent);
                    listFragment.onCloseClicked();
                } catch (Exception e) {
                    AppUtils.logEvent(StringDecoder.decode("", ""));
                    YoutubeTipsFragment.show(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.failed_without_browser), null);
                }
                return;
            }
            TaskScheduler.checkCooldown(task, getAdapterPosition(), userInfo);
            // The tag joins the offer's app id and the current user id; it names the push and also
            // starts the signed string.
            String uniqueTag = task.mobileAppId + ConfigManager.getUserInfo().userId;
            String bizType = StringDecoder.decode("", "");
            String message = ResourceTexts.getString(R.string.move_up_completed);
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(boolean success, Object result) {
                    PushResponse respData = (PushResponse) result;
                }
            };
            PushRegistry pushManager = PushRegistry.getInstance();
            // An empty tag or a missing push token logs an error and reports failure to the
            // callback instead of sending.
            if (TextUtils.isEmpty(uniqueTag)) {
                AppLog.error("\u6dfb\u52a0\u63a8\u9001\u5931\u8d25:\u552f\u4e00\u6807\u8bc6\u4e3a\u7a7a");
                callback.onResult(false, null);
            } else if (TextUtils.isEmpty(pushManager.token)) {
                AppLog.error("\u6dfb\u52a0\u63a8\u9001\u5931\u8d25:firebase token \u4e3a\u7a7a");
                callback.onResult(false, null);
            } else {
                ReportInfo info = new ReportInfo();
                AppConfig.getInstance();
                info.appId = AppConfig.getInstance().appId;
                info.content = message;
                info.extras = TextUtils.isEmpty(null) ? "" : extra;
                info.bizType = bizType;
                info.token = pushManager.token;
                // The sign is the AesCipher encryption of tag, app key and secret appended in that
                // order; changing the order changes the sign.
                StringBuilder builder = JsonBuilder.newBuilder(uniqueTag).append(AppConfig.getAppKey());
                AppConfig.getInstance();
                info.sign = AesCipher.encrypt(builder.append(AppConfig.getSecret()).toString());
                info.method = "post";
                info.path = "";
                // The reply is handled by PushCallback, which wraps the registry and the local
                // callback.
                ApiClient.getInstance().send(info, "", new PushCallback(pushManager, callback));
            }
            RedeemItem userInfo = JumpListAdapter.this.userInfo;
            long lastClaimTime = TaskScheduler.getLastClaimTime(task);
            // -1 means no claim is recorded yet. Only then is foregroundTime stored under
            // timeKeyPrefix + app id + day index, with the packageName under a suffixed key. For
            // example, app id A on day index 5 gives the prefix followed by "A5", so a second tap
            // that day keeps the first values.
            if (lastClaimTime == -1) {
                String prefName = TaskScheduler.timeKeyPrefix + task.mobileAppId + TaskScheduler.getDayIndex();
                PrefsStore.putLong(prefName, task.foregroundTime);
                PrefsStore.putString(prefName + StringDecoder.decode("", ""), userInfo.packageName);
            }

            // The launch and the close happen whether the report was sent or stopped by a guard.
            AppUsageHelper.launchApp(task.mobileAppId);
            listFragment.onCloseClicked();
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View taskItem = JsonBuilder.inflate(parent, R.layout.item_jump, parent, false);
        return new JumpViewHolder(taskItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JumpViewHolder jumpHolder = (JumpViewHolder) holder;
        Offer task = items.get(position);
        RedeemItem userInfo = this.userInfo;
        JumpListFragment fragment = this.fragment;
        // The holder keeps the offer and the fragment so its click handler can act without going
        // back through the adapter.
        jumpHolder.task = task;
        jumpHolder.listFragment = fragment;
        jumpHolder.nameText.setText(task.appName);
        // Glide loads the icon asynchronously, with a default placeholder and rounded corners of
        // 8; a new load into a reused ImageView replaces the old request.
        Glide.with(jumpHolder.itemView)
                .load(task.icon)
                .placeholder(R.mipmap.icon_default)
                .transform(new RoundedCornersTransform(jumpHolder.itemView.getContext(), 8))
                .into(jumpHolder.iconImage);
        // Uses the same check as onClick, so the row's look matches what a tap will do.
        long remainTime = TaskScheduler.checkCooldown(jumpHolder.task, jumpHolder.getAdapterPosition(), JumpListAdapter.this.userInfo);
        if (remainTime <= 0) {
            jumpHolder.actionButton.setText(R.string.try_later);
            jumpHolder.countdownText.setVisibility(View.VISIBLE);
            long time = TimeUtil.getCurrentTime() / 1000;
            // Seconds left until the current time in seconds next reaches a multiple of 86400. For
            // example, a remainder of 86000 gives 400; a time exactly on a boundary gives the full
            // 86400.
            int nextDayRemaindSecs = 24 * 3600 - (int) (time % (24 * 3600));
            jumpHolder.countdownText.setText(TimeFormatter.formatDuration(nextDayRemaindSecs));
            jumpHolder.descText.setText(R.string.done);
            jumpHolder.actionButton.setBackgroundResource(R.drawable.ic_redeem_btn_gray);
        } else {
            // 文案
            int rankCount = (int) (AppSession.getRank(userInfo) * TaskScheduler.getConfig().jumpRate);
            CharSequence text = AppHelper.formatHtmlString(R.string.move_up_list_des, remainTime, rankCount);
            // Auto-size from 12 to 16 dp in steps of 2 exists only from API 26, so older devices
            // keep the fixed text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                jumpHolder.descText.setAutoSizeTextTypeUniformWithConfiguration(12, 16, 2, TypedValue.COMPLEX_UNIT_DIP);
            }
            jumpHolder.descText.setText(text);
            jumpHolder.countdownText.setVisibility(View.INVISIBLE);
            jumpHolder.actionButton.setBackgroundResource(R.drawable.ic_btn_red_gradient);
            jumpHolder.actionButton.setText(R.string.play);
        }
        jumpHolder.actionButton.setClickable(false);
    }

}
