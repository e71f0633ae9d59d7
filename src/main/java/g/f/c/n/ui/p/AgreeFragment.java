/*
 * Shows the agreement text in a dialog that cannot be cancelled, with two clickable spans. Each
 * span opens a WebFragment through the navigator and then dismisses the dialog, without calling
 * the callback. Per AgreeFragment_ViewBinding, the confirm button runs onClicked, which reports
 * true to the callback. The close button runs onCloseClicked, which reports false. Both then
 * dismiss the dialog. Span positions are fixed character offsets, chosen by which marker string
 * the loaded text contains.
 */
package g.f.c.n.ui.p;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.navigation.androidx.Navigator;
import network.ResultCallback;
import online.gamefusion.play.R;
import resources.ResourceTexts;
import strings.StringDecoder;
import androidx.core.content.ContextCompat;

public class AgreeFragment  extends BaseFragment{
    /**
     * Set only by the two-argument constructor; a link tap calls open on it.
     */
    public Navigator navigator;
    public ResultCallback callback;
    @BindView(R.id.tips_des)
    public TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agree, container, false);
        bindViews(view);
        // With outside touches and back-press cancel both turned off, the dialog closes only
        // through a button or a link.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        String userAgreement = ResourceTexts.getString(R.string.agree_des);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(userAgreement);

        // User-agreement link: it opens a WebFragment titled with the menu_user_agreement text,
        // then dismisses. The callback is not told, so neither true nor false is reported.
        ClickableSpan clickUA = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebFragment f = new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_user_agreement));
                navigator.open(f);
                AgreeFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling. The colour parsed from the
                // decoded string and an underline are then applied on top.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode("", "")));
                ds.setUnderlineText(true);
            }
        };

        // Privacy-policy link: it follows the same pattern as the agreement link, with the
        // menu_privacy_policy title.
        ClickableSpan clickPP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebFragment f = new WebFragment(StringDecoder.decode("", ""), ResourceTexts.getString(R.string.menu_privacy_policy));
                navigator.open(f);
                AgreeFragment.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode("", "")));
                ds.setUnderlineText(true);
            }
        };

        // The link positions depend on which translation of the agreement text is shown
        if (spannableString.toString().contains(StringDecoder.decode("", ""))) {
            // Offsets are character indices and the end is exclusive. Here 251 to 278 covers 27
            // characters, and the privacy span 226 to 249 comes before it. setSpan throws
            // IndexOutOfBoundsException if the text is shorter than an end offset.
            spannableString.setSpan(clickUA, 251, 278, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickPP, 226, 249, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);            
        } else if (spannableString.toString().contains(StringDecoder.decode("", ""))) {
            // In this variant the agreement span 210 to 225 covers 15 characters and the privacy
            // span 194 to 208 covers 14.
            spannableString.setSpan(clickUA, 210, 225, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickPP, 194, 208, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Used when neither marker string is found. The spans are 217 to 232 and 200 to 215,
            // 15 characters each.
            spannableString.setSpan(clickUA, 217, 232, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickPP, 200, 215, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // A transparent highlight stops a tapped link from painting a coloured selection
        // background.
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), android.R.color.transparent));
        // Without LinkMovementMethod, taps are not dispatched to the ClickableSpans, so their
        // onClick would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    /**
     * Both values are used only after the view is created: navigator by the link spans, callback
     * by the buttons.
     */
    public AgreeFragment(Navigator nav, ResultCallback callback) {
        this.navigator = nav;
        this.callback = callback;
    }

    /**
     * Reports acceptance as true with a null second argument, then closes the dialog.
     */
    @OnClick
    public void onClicked() {
        if (callback != null) {
            callback.onResult(true, null);
        }
        AgreeFragment.this.dismiss();
    }

    /**
     * Reports refusal as false, then closes the dialog, whether or not a callback is set.
     */
    @OnClick
    public void onCloseClicked() {
        if (callback != null) {
            callback.onResult(false, null);
        }

        AgreeFragment.this.dismiss();
    }

    /**
     * Leaves navigator and callback null; the button handlers skip the callback when it is null.
     */
    public AgreeFragment() {
    }
}
