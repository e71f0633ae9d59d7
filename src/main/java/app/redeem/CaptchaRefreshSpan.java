/*
 * A clickable, underlined text span whose tap draws a fresh 400 by 200 captcha bitmap into the
 * verification dialog's code image, replacing the one shown.
 */
package app.redeem;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.reward.CaptchaGenerator;
import strings.StringDecoder;
import g.f.c.n.ui.p.VerificationCodeDialog;

public class CaptchaRefreshSpan extends ClickableSpan {
    public final VerificationCodeDialog dialog;
    public CaptchaRefreshSpan(VerificationCodeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(@NonNull View widget) {
        dialog.codeImageView.setImageBitmap(CaptchaGenerator.createCaptcha(400, 200));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a valid
        // color string.
        ds.setColor(Color.parseColor(StringDecoder.decode("", "")));
        ds.setUnderlineText(true);
    }
}
