/*
 * Connects the reward fragment's layout to its fields and click handlers. The constructor looks up
 * four views into the fragment's fields and attaches debounced listeners that call onCloseClicked
 * and onRefreshClicked. unbind reverses this and must be called only once.
 */
package app.belveRo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class BelveRoRewardFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already released.
     */
    public BelveRoRewardFragment target;

    public View closeButton;
    public View refreshButton;

    public BelveRoRewardFragment_ViewBinding(BelveRoRewardFragment fragment, View source) {
        this.target = fragment;
        String recyclerDesc = StringDecoder.decode("", "");
        // findRequiredView throws when the id is missing and puts the description into the error
        // message; castView then checks the view's type.
        fragment.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.push_recyclerView, recyclerDesc), R.id.push_recyclerView, recyclerDesc, RecyclerView.class);

        String titleDesc = StringDecoder.decode("", "");
        fragment.titleView = Utils.castView(Utils.findRequiredView(source, R.id.redeem_extra_reward_title, titleDesc), R.id.redeem_extra_reward_title, titleDesc, TextView.class);

        String amountDesc = StringDecoder.decode("", "");
        fragment.desTextView = Utils.castView(Utils.findRequiredView(source, R.id.redeem_extra_reward_amount, amountDesc), R.id.redeem_extra_reward_amount, amountDesc, TextView.class);

        String countdownDesc = StringDecoder.decode("", "");
        fragment.countdownText = Utils.castView(Utils.findRequiredView(source, R.id.redeem_extra_reward_countdown, countdownDesc), R.id.redeem_extra_reward_countdown, countdownDesc, TextView.class);

        View view = Utils.findRequiredView(source, R.id.redeem_extra_reward_close, StringDecoder.decode("", ""));
        this.closeButton = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so dismiss is not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onCloseClicked();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.redeem_extra_reward_refresh, StringDecoder.decode("", ""));
        this.refreshButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onRefreshClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BelveRoRewardFragment fragment = this.target;
        if (fragment != null) {
            // target is cleared first, so a second unbind takes the else branch and throws.
            this.target = null;

            // The fields are nulled so that the fragment holds no views after unbind; the
            // countdown tick checks countdownText for null for this reason.
            fragment.recyclerView = null;
            fragment.titleView = null;
            fragment.desTextView = null;
            fragment.countdownText = null;

            View view = this.closeButton;
            this.closeButton = null;
            // Removing the listeners stops the buttons from keeping a reference to the fragment.
            view.setOnClickListener(null);

            view = this.refreshButton;
            this.refreshButton = null;
            view.setOnClickListener(null);
        } else {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }
}
