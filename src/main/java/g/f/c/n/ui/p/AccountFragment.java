/*
 * Runs a non-cancelable dialog that collects a payout account and, in pixMode, a CPF as well.
 * onCreateView picks the layout from RedeemHelper.isPremium, and onViewCreated pre-fills the saved
 * values. When isAmazon is set, onViewCreated also starts an auto-scrolling, snapping carousel of
 * guide images. onSubmitClicked runs three input checks, then either saves the account locally or,
 * in certain novice-guide stages, sends it through AnalyticsLogger.submitAccount and acts on the
 * returned code. Each path that closes the dialog, the later button included, first reports true
 * to the optional resultCallback.
 */
package g.f.c.n.ui.p;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;

import app.feature.client.main.ui.home.widget.SmoothLinearLayoutManager;

import java.util.ArrayList;

import analytics.AnalyticsLogger;
import base.BaseFragment;
import app.config.ConfigManager;
import app.core.AppUtils;
import prefs.PrefsStore;
import app.loading.LoadingDialog;
import app.model.PayAccount;
import app.redeem.LoopImageAdapter;
import app.redeem.NoviceGuide;
import app.redeem.ViewPagerTouchListener;
import resources.ResourceTexts;
import config.AppConfig;
import app.reward.PayoutCallback;
import app.reward.RedeemHelper;
import app.reward2.SettingsPrefs;
import strings.StringDecoder;
import app.view.TimeUtil;
import app.toast.ToastUtil;
import network.ResultCallback;

import online.gamefusion.play.R;

public class AccountFragment extends BaseFragment {
    @BindView(R.id.account_tips_text)
    public TextView accountTipsText;
    @BindView(R.id.account_title_text)
    public TextView titleText;
    @BindView(R.id.account_input)
    public EditText editText;
    @BindView(R.id.account_submit_btn)
    public Button submitBtn;
    @BindView(R.id.account_guide_des)
    public TextView guideText;
    @BindView(R.id.account_warn_text)
    public TextView warnText;
    @BindView(R.id.account_payment_icon)
    public ImageView iconImageView;
    @BindView(R.id.account_guide_viewpaper)
    public RecyclerView viewPager;
    /**
     * Set only for premium users; pixCpfInput is non-null only in that case, and every use of it
     * is guarded by pixMode.
     */
    public boolean pixMode = false;
    public EditText pixCpfInput;

    public Handler handler = new Handler();
    /**
     * Smooth-scrolls the carousel toward position 100000, producing the continuous sliding; it is
     * posted once from onViewCreated.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            LinearLayoutManager layoutManager = (LinearLayoutManager) viewPager.getLayoutManager();
            viewPager.smoothScrollToPosition(100000);
        }
    };

    /**
     * Supplied through the constructor; it stays null with the no-argument constructor, so every
     * call checks it first.
     */
    public ResultCallback resultCallback;
    public boolean isAmazon;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isAmazon = ConfigManager.getUserInfo().enabled;
        View view;
        if (RedeemHelper.isPremium()) {
            pixMode = true;
            view = inflater.inflate(R.layout.fragment_account_pix, container, false);
            pixCpfInput = view.findViewById(R.id.account_cpf_input);
        } else {
            view = inflater.inflate(R.layout.fragment_account, container, false);
        }
        bindViews(view);
        // The dialog is made non-cancelable both by outside touch and by back, so it closes only
        // through the later or submit paths.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        AppUtils.logEvent(StringDecoder.decode("", ""));
        return view;
    }

    /**
     * Only the button background changes, grey when the text is empty and red otherwise; the
     * button stays enabled, and onSubmitClicked does the real checks.
     */
    @OnTextChanged(value = R.id.fragment_account_edittext, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            submitBtn.setBackgroundResource(R.drawable.ic_redeem_btn_gray);
        } else {
            submitBtn.setBackgroundResource(R.drawable.ic_btn_red_gradient);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills in the account saved by the last successful local or server submit.
        String lastAmazonId = SettingsPrefs.getLastName();
        if (!TextUtils.isEmpty(lastAmazonId)) {
            editText.setText(lastAmazonId);
        }
        if (pixMode) {
            String lastToken = SettingsPrefs.getLastToken();
            if (!TextUtils.isEmpty(lastToken)) {
                pixCpfInput.setText(lastToken);
            }
        }

        // Without isAmazon the title, tips and hint all use account_title, the guide text is
        // hidden and no carousel is built.
        if (!isAmazon) {
            titleText.setText(R.string.account_title);
            accountTipsText.setText(R.string.account_title);
            iconImageView.setBackgroundResource(R.mipmap.ic_amazon);
            editText.setHint(R.string.account_title);
            guideText.setVisibility(View.INVISIBLE);
        } else {
            guideText.setText(AppUtils.getString(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")));
            // In debug mode the guide text is set but the carousel is skipped.
            if (RedeemHelper.isDebugMode()) {
                return;
            }
            ArrayList<Integer> list = new ArrayList<>();
            list.add(R.mipmap.img_bz_01);
            list.add(R.mipmap.img_bz_02);
            list.add(R.mipmap.img_bz_03);
            list.add(R.mipmap.img_bz_04);
            list.add(R.mipmap.img_bz_05);
            list.add(R.mipmap.img_bz_06);
            list.add(R.mipmap.img_bz_07);
            list.add(R.mipmap.img_bz_08);
            list.add(R.mipmap.img_bz_09);
            list.add(R.mipmap.img_bz_10);
            list.add(R.mipmap.img_bz_11);
            list.add(R.mipmap.img_bz_12);
            list.add(R.mipmap.img_bz_13);
            list.add(R.mipmap.img_bz_14);
            list.add(R.mipmap.img_bz_15);
            list.add(R.mipmap.img_bz_16);
            list.add(R.mipmap.img_bz_17);
            list.add(R.mipmap.img_bz_18);

            SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(this.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            viewPager.setLayoutManager(layoutManager);

            LoopImageAdapter adapter = new LoopImageAdapter(list);
            viewPager.setAdapter(adapter);

            // The touch listener receives this fragment so it can act on the carousel while the
            // user touches it.
            ViewPagerTouchListener viewPagerTouchListener = new ViewPagerTouchListener(this);
            viewPager.setOnTouchListener(viewPagerTouchListener);

            // The snap helper settles on a single image after each fling.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(viewPager);

            // Starts at 18 * 1000 = 18000, far from position zero and below the target of 100000
            // that scrollRunnable scrolls toward.
            viewPager.scrollToPosition(list.size() * 1000);

            // Posting with zero delay runs the smooth scroll on a later turn of the message loop,
            // after the jump to 18000 has been queued.
            handler.postDelayed(scrollRunnable, 0);
        }
    }

    @OnClick(R.id.fragment_account_btn_cancel)
    public void onLaterClicked() {
        // The caller is told the dialog finished, even though nothing was entered.
        if (resultCallback != null) {
            resultCallback.onResult(true, null);
        }
        dismiss();

        // If the saved guide stage is 2 and the guide has not been shown, the guide falls back to
        // stage 1, the discover tab guide appears and the count is set to 5.
        if (NoviceGuide.readSavedStage() == 2
                && (!SettingsPrefs.isGuideShown())) {
            NoviceGuide.saveStage(1);
            NoviceGuide.showDiscoverTabGuide();
            PrefsStore.putInt(SettingsPrefs.countKey, 5);
        }
    }

    @OnClick(R.id.fragment_account_btn_result)
    public void onSubmitClicked() {
        // mode must be non-null, since contains is called on it below.
        final String mode = AnalyticsLogger.getConfig().mode;
        // Rejects an empty trimmed account. Outside pixMode it also rejects an account when mode
        // contains neither marker and the pattern check fails; the raw untrimmed text is what gets
        // logged.
        if (TextUtils.isEmpty(editText.getText().toString().trim())
                || !(pixMode
                || mode.contains(StringDecoder.decode("", ""))
                || mode.contains(StringDecoder.decode("", ""))
                || TimeUtil.matchesPattern("", editText.getText().toString().trim()))) {
            AppUtils.logEvent(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    editText.getText().toString(),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ToastUtil.make(MainActivity.getInstance(), R.string.account_format_error, Toast.LENGTH_SHORT, true).show();
            return;
        }

        // Second check: outside pixMode, a non-empty account is still rejected when the pattern
        // fails and mode contains the marker.
        if (TextUtils.isEmpty(editText.getText().toString().trim()) ||
                !(pixMode
                        || TimeUtil.matchesPattern(StringDecoder.decode("", ""), editText.getText().toString())
                        || !mode.contains(StringDecoder.decode("", "")))) {
            ToastUtils.showShort(R.string.account_format_error);
            return;
        }

        // the CPF has to be 11 characters long once the two replacements are applied
        if (pixMode && pixCpfInput.getText().toString().trim().trim()
                .replace(StringDecoder.decode("", ""), "")
                .replace(StringDecoder.decode("", ""), "").length() != 11) {
            // The CPF is logged as typed, before trimming or the replacements.
            AppUtils.logEvent(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    pixCpfInput.getText().toString(),
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            ToastUtil.make(MainActivity.getInstance(), R.string.account_pix_format_error, Toast.LENGTH_SHORT, true).show();
            return;
        }

        // outside these guide stages the account is only stored locally
        if (NoviceGuide.getNoviceStage() != 5
                && (NoviceGuide.readSavedStage() != 2 || SettingsPrefs.getCount() != 5)) {
            String amazonId = editText.getText().toString().trim();
            // The trimmed account is saved so onViewCreated can pre-fill it next time.
            PrefsStore.putString(SettingsPrefs.lastNameKey, amazonId);
            AppUtils.logEvent(StringDecoder.decode("", ""));
            RedeemHelper.reportEvent(StringDecoder.decode("", ""));

            if (pixMode) {
                String cpfId = pixCpfInput.getText().toString().trim();
                PrefsStore.putString(SettingsPrefs.lastTokenKey, cpfId);
            }
            if (resultCallback != null) {
                resultCallback.onResult(true, null);
            }
            dismiss();
            return;
        }

        // The loading dialog stays up until the server callback runs, which dismisses it first.
        LoadingDialog.show(MainActivity.getInstance());
        // submit account
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onResult(boolean success, Object data) {
                // The comparisons below unbox code, so data has to be a non-null Integer.
                final Integer code = (Integer) data;
                LoadingDialog.dismiss();

                if (code == 0) {
                    String amazonId = editText.getText().toString();
                    PrefsStore.putString(SettingsPrefs.lastNameKey, amazonId);
                    AppUtils.logEvent(StringDecoder.decode("", ""));
                    RedeemHelper.reportEvent(StringDecoder.decode("", ""));

                    // Checked before the stage is moved to 6, so a stage below 7 counts as the
                    // first fill and is logged.
                    boolean isFirstFill = (NoviceGuide.getNoviceStage() < 7);
                    if (isFirstFill) {
                        AppUtils.logEvent(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }

                    // On success the guide moves to stage 6 and the count to 6, and
                    // RedeemFragment.onResume is called directly to refresh that screen.
                    NoviceGuide.saveStage(6);
                    PrefsStore.putInt(SettingsPrefs.countKey, 6);
                    RedeemFragment.getInstance().onResume();
                } else if (code == 20102 || code == 20101) {
                    CommonTipsFragment.show(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    PrefsStore.putString(SettingsPrefs.lastNameKey, null);
                    if (NoviceGuide.readSavedStage() == 2
                            && (!SettingsPrefs.isGuideShown())) {
                        NoviceGuide.saveStage(1);
                        NoviceGuide.showDiscoverTabGuide();
                        PrefsStore.putInt(SettingsPrefs.countKey, 5);
                    }
                } else {
                    // Any other code shows the network error tip and takes the same clearing and
                    // fallback steps.
                    CommonTipsFragment.show(
                            ResourceTexts.getString(R.string.network_error),
                            StringDecoder.decode("", ""));
                    PrefsStore.putString(SettingsPrefs.lastNameKey, null);
                    if (NoviceGuide.readSavedStage() == 2
                            && (!SettingsPrefs.isGuideShown())) {
                        NoviceGuide.saveStage(1);
                        NoviceGuide.showDiscoverTabGuide();
                        PrefsStore.putInt(SettingsPrefs.countKey, 5);
                    }
                }
                // Whatever the code, the caller is told true and the dialog closes.
                if (AccountFragment.this.resultCallback != null) {
                    AccountFragment.this.resultCallback.onResult(true, null);
                }
                AccountFragment.this.dismiss();
            }
        };

        // The trimmed account is sent with the app id, and PayoutCallback wraps the handler above.
        AnalyticsLogger.submitAccount(new PayAccount(editText.getText().toString().trim()),
                AppConfig.getInstance().appId,
                new PayoutCallback(resultCallback));
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; resultCallback is
     * then null.
     */
    public AccountFragment() {
    }

    public AccountFragment(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
