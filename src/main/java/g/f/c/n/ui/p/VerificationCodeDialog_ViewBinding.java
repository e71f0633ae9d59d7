/*
 * Connects VerificationCodeDialog to its inflated layout: it fills the input, captcha image, renew
 * text, account text and confirm button fields. Debounced taps on the confirm and close views go
 * to onConfirmClicked and onCloseClicked. unbind clears all of this and may run only once.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
    public VerificationCodeDialog target;
    public View confirmView;
    public View closeView;

    public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing and each cast throws on a wrong view type,
        // with the decoded string as the description.
        String s = StringDecoder.decode("", "");
        target.inputTextView = Utils.castView(Utils.findRequiredView(source, R.id.verification_code_input, s), R.id.verification_code_input, s, EditText.class);
        String s1 = StringDecoder.decode("", "");
        target.codeImageView = Utils.castView(Utils.findRequiredView(source, R.id.verification_code_imageview, s1), R.id.verification_code_imageview, s1, ImageView.class);
        String s2 = StringDecoder.decode("", "");
        target.renewTextView = Utils.castView(Utils.findRequiredView(source, R.id.verfication_code_renew, s2), R.id.verfication_code_renew, s2, TextView.class);
        String s3 = StringDecoder.decode("", "");
        target.accountTextView = Utils.castView(Utils.findRequiredView(source, R.id.verfication_code_account, s3), R.id.verfication_code_account, s3, TextView.class);
        // Kept both as the fragment's confirmBtn and locally, so unbind can still detach the
        // listener after the field is cleared.
        confirmView = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        target.confirmBtn = Utils.castView(confirmView, R.id.tips_btn, StringDecoder.decode("", ""), Button.class);
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });

        // Close is bound only for its click; the dialog has no field for it.
        closeView = Utils.findRequiredView(source, R.id.tips_close, StringDecoder.decode("", ""));
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeDialog target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
        this.target = null;

        // Clearing the fields makes later use of these views from the dialog fail instead of
        // touching a stale layout.
        target.inputTextView = null;
        target.codeImageView = null;
        target.renewTextView = null;
        target.accountTextView = null;
        target.confirmBtn = null;

        // Both listeners are removed so neither view keeps calling into the unbound dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
