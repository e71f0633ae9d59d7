/*
 * Dialog fragment that shows queue position, countdown, progress and amount views, and closes
 * through its confirm, close or no-reminder buttons. onCreateView inflates the layout, binds the
 * views and makes the dialog cancelable. A handler loop plays a breathing animation on the ripple
 * image, and onPause removes it. The no-reminder button saves a per-user flag in preferences
 * before dismissing.
 */
package g.f.c.n.ui.p;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.ConfigManager;
import app.reward2.SettingsPrefs;

import butterknife.BindView;
import butterknife.OnClick;

import strings.StringDecoder;

import prefs.PrefsStore;

import base.BaseFragment;

import online.gamefusion.play.R;

public class QueueDialogFragment extends BaseFragment {

    @BindView(R.id.tips_btn)
    public Button confirmBtn;
    @BindView(R.id.tips_btn_ripple)
    public ImageView confirmBtnRipple;
    @BindView(R.id.queue_dialog_countdown)
    public TextView countdownTextView;
    @BindView(R.id.queue_dialog_position_des)
    public TextView positionDesTextView;
    @BindView(R.id.queue_dialog_position)
    public TextView positionTextView;
    @BindView(R.id.queue_dialog_challenge_text)
    public TextView progressTextView;
    @BindView(R.id.queue_dialog_progress)
    public ProgressBar progressBar;
    @BindView(R.id.queue_dialog_jump_des)
    public TextView jumpDesTextView;
    @BindView(R.id.queue_dialog_amount)
    public TextView amountText;

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so posted
     * runnables run on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Each run restarts the breathing animation and posts itself again 1600 ms later, so the loop
     * continues until onPause removes it.
     */
    public final Runnable breathRunnable = new Runnable() {

        @Override
        public void run() {
            Animation breathAnimation = AnimationUtils.loadAnimation(QueueDialogFragment.this.getContext(), R.anim.ic_big_breath);
            QueueDialogFragment.this.confirmBtnRipple.startAnimation(breathAnimation);
            handler.postDelayed(breathRunnable, 1600);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_queue_dialog, container, false);
        bindViews(v);
        // Both a touch outside the dialog and the back key cancel it.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending breath run, so the self-rescheduling loop stops while the fragment
        // is paused.
        handler.removeCallbacks(breathRunnable);
    }

    @OnClick
    public void onBtnClicked() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        dismiss();
    }

    @OnClick
    public void onCloseClicked() {
        dismiss();
    }

    @OnClick
    public void onNoReminderClicked() {
        // The key ends with the current user's id, so the flag is per user: for user id 42 it is
        // the prefix followed by 42.
        String key = SettingsPrefs.PREF_KEY_QUEUE_DIALOG_PREFIX + ConfigManager.getUserInfo().userId;
        PrefsStore.putBoolean(key, true);
        dismiss();
    }
}
