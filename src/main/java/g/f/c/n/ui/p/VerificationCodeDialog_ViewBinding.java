package g.f.c.n.ui.p;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ClickHandler;
import binding.ViewFinder;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
    public VerificationCodeDialog target;
    public View confirmView;
    public View closeView;

    public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target, View source) {
        this.target = target;

        String s = StringDecoder.decode("", "");
        target.inputTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verification_code_input, s), R.id.verification_code_input, s, EditText.class);
        String s1 = StringDecoder.decode("", "");
        target.codeImageView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verification_code_imageview, s1), R.id.verification_code_imageview, s1, ImageView.class);
        String s2 = StringDecoder.decode("", "");
        target.renewTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verfication_code_renew, s2), R.id.verfication_code_renew, s2, TextView.class);
        String s3 = StringDecoder.decode("", "");
        target.accountTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verfication_code_account, s3), R.id.verfication_code_account, s3, TextView.class);
        confirmView = ViewFinder.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        target.confirmBtn = ViewFinder.castView(confirmView, R.id.tips_btn, StringDecoder.decode("", ""), Button.class);
        confirmView.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });

        closeView = ViewFinder.findRequiredView(source, R.id.tips_close, StringDecoder.decode("", ""));
        closeView.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
        this.target = null;

        target.inputTextView = null;
        target.codeImageView = null;
        target.renewTextView = null;
        target.accountTextView = null;
        target.confirmBtn = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
