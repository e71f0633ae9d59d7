/*
 * Asks the user to retype a generated captcha before a cash-out, in a dialog that cannot be
 * cancelled. The view shows the account name, a captcha image, a clickable renew text handled by
 * CaptchaRefreshSpan, and a confirm button labelled with the currency and amount. amount must be
 * set before the view is created, because the button label reads it there. A case-insensitive
 * match logs an event and reports true, close reports false, and a wrong code only shakes the
 * button while the dialog stays open.
 */
package g.f.c.n.ui.p;

import app.redeem.CaptchaRefreshSpan;
import app.reward.RedeemHelper;
import app.reward.CaptchaGenerator;
import app.reward2.SettingsPrefs;
import app.core.AppUtils;
import strings.StringDecoder;
import network.ResultCallback;
import resources.ResourceTexts;
import androidx.core.content.ContextCompat;
import analytics.AnalyticsLogger;
import base.BaseFragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.gamefusion.play.R;

public class VerificationCodeDialog extends BaseFragment {
    @BindView(R.id.verification_code_input)
    public EditText inputTextView;

    @BindView(R.id.verification_code_imageview)
    public ImageView codeImageView;

    @BindView(R.id.verfication_code_renew)
    public TextView renewTextView;

    @BindView(R.id.verfication_code_account)
    public TextView accountTextView;

    @BindView(R.id.tips_btn)
    public Button confirmBtn;

    /**
     * Optional; every use checks for null first.
     */
    public ResultCallback callback;
    /**
     * Read once in onCreateView for the button label; stays 0.0 unless set beforehand.
     */
    public double amount;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_verification_code_dialog, container, false);
        bindViews(view);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);


        String lastName = SettingsPrefs.getLastName();
        accountTextView.setText(ResourceTexts.getString(R.string.verification_account) + lastName);

        if (RedeemHelper.isPremium()) {
            // For premium users the prefix is replaced while lastName is kept.
            accountTextView.setText(ResourceTexts.getString(R.string.verification_account_pix) + lastName);
        }

        // onConfirmClicked compares against CaptchaGenerator.captchaText, so the expected answer
        // is whatever the generator holds at tap time.
        codeImageView.setImageBitmap(CaptchaGenerator.createCaptcha(400, 200));

        String renewString = ResourceTexts.getString(R.string.verification_renew);
        SpannableStringBuilder builder = new SpannableStringBuilder(renewString);
        ClickableSpan clickableSpan = new CaptchaRefreshSpan(this);
        // The span covers the whole text; INCLUSIVE_EXCLUSIVE makes text inserted at its start
        // join the span.
        builder.setSpan(clickableSpan, 0, renewString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        renewTextView.setText(builder);
        // The transparent highlight hides the tap flash; LinkMovementMethod is what lets a
        // ClickableSpan receive clicks.
        renewTextView.setHighlightColor(ContextCompat.getColor(renewTextView.getContext(), android.R.color.transparent));
        renewTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Focus is taken first so that showSoftInput has a focused field to attach the keyboard
        // to.
        inputTextView.setFocusable(true);
        inputTextView.setFocusableInTouchMode(true);
        inputTextView.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) inputTextView.getContext().getSystemService(StringDecoder.decode("", ""));
        inputMethodManager.showSoftInput(inputTextView, 0);

        // With amount 5 the label is the cash_out text, a space, the currency and formatDouble(5).
        confirmBtn.setText(ResourceTexts.getString(R.string.cash_out) + " " + AnalyticsLogger.getCurrent().currency + AppUtils.formatDouble(amount));

        return view;
    }

    @OnClick(R.id.tips_close)
    public void onCloseClicked() {
        // The callback is told before dismissing, so the caller learns the outcome even though the
        // dialog closes.
        if (callback != null) callback.onResult(false, null);
        dismiss();
    }

    @OnClick(R.id.tips_btn)
    public void onConfirmClicked() {
        String input = inputTextView.getText().toString();
        if (input.equalsIgnoreCase(CaptchaGenerator.captchaText)) {
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), amount);
            if (callback != null) callback.onResult(true, null);
            dismiss();
        } else {
            // Shake the button on a wrong code
            final TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
            animation.setInterpolator(new CycleInterpolator(5));
            animation.setDuration(500);
            confirmBtn.startAnimation(animation);
        }
    }
}
