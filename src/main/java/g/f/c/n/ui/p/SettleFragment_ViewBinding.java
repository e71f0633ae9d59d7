/*
 * Connects SettleFragment to its inflated layout: it fills the balance, title and confirm button
 * fields and routes debounced taps on the button to onConfirmClicked. unbind clears those fields
 * and the listener and may run only once per binding.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.yy.mobile.rollingtextview.RollingTextView;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class SettleFragment_ViewBinding implements Unbinder {
    public SettleFragment target;
    public View confirmView;

    public SettleFragment_ViewBinding(SettleFragment target, View source) {
        this.target = target;

        String s = StringDecoder.decode("", "");
        // findRequiredView throws when the id is absent and castView throws when the view has
        // another type; the decoded string serves as the description in those errors.
        target.balanceTextView = Utils.castView(Utils.findRequiredView(source, R.id.tips_balance, s), R.id.tips_balance, s, RollingTextView.class);
        String s1 = StringDecoder.decode("", "");
        target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.tips_title, s1), R.id.tips_title, s1, TextView.class);
        View view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        target.confirmBtn = Utils.castView(view, R.id.tips_btn, StringDecoder.decode("", ""), Button.class);
        // Kept so unbind can remove the listener after the fragment's confirmBtn field has been
        // cleared.
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettleFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException(StringDecoder.decode("", ""));
        this.target = null;

        target.balanceTextView = null;
        target.titleTextView = null;
        target.confirmBtn = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
