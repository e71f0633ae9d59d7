/*
 * Looks up each required view by id, casts it and assigns it to the matching fragment field. It
 * also wires the tips button to onAllowClicked. unbind nulls every field and removes the listener,
 * and it throws if it is called twice.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class WelcomeFragment_ViewBinding implements Unbinder {
    
    public WelcomeFragment target;
    /**
     * Kept here so unbind can take the listener off the button after the fragment's field has been
     * cleared.
     */
    public View nextButton;

    public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
        this.target = target;

        String description = StringDecoder.decode("", "");
        target.titleText = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_title, description), R.id.tips_title, description, TextView.class);
        description = StringDecoder.decode("", "");
        target.desTitle = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_des, description), R.id.tips_des, description, TextView.class);
        description = StringDecoder.decode("", "");
        target.rewardText = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_reward, description), R.id.tips_reward, description, TextView.class);
        description = StringDecoder.decode("", "");
        target.bgImageView = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_bg, description), R.id.tips_bg, description, ImageView.class);
        // The same view is both stored as the fragment's btn and kept as nextButton.
        View view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        target.btn = Utils.castView(view, R.id.tips_btn, StringDecoder.decode("", ""), TextView.class);
        this.nextButton = view;
        // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
        // thread, so a quick double tap calls onAllowClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onAllowClicked();
            }
        });
        description = StringDecoder.decode("", "");
        target.paymentImageView = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_local, description), R.id.tips_local, description, ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeFragment target = this.target;
        if (target == null) {
            // Reached when unbind runs after target was already set to null.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            this.target = null;
            target.titleText = null;
            target.desTitle = null;
            target.rewardText = null;
            target.bgImageView = null;
            target.btn = null;
            target.paymentImageView = null;
            // The listener is cleared so the view no longer holds the anonymous listener or the
            // fragment it calls.
            this.nextButton.setOnClickListener(null);
            this.nextButton = null;
        }
    }
}
