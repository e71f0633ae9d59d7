/*
 * Attaches an InviteFragment to its inflated layout. The constructor looks up six required child
 * views, casts each one to its widget type and stores it in the fragment's fields. It also keeps
 * the main button and routes its clicks to the fragment's onInviteClicked. unbind reverses all of
 * this and is meant to be called once; a second call throws.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class InviteFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment so unbind can clear its fields; unbind sets it to null, which marks
     * the binding as released.
     */
    public InviteFragment target;
    /**
     * Kept only so unbind can detach the click listener. The fragment itself has no field for this
     * button.
     */
    public View mainButton;

    public InviteFragment_ViewBinding(final InviteFragment fragment, View view) {
        this.target = fragment;
        // Each lookup first decodes a label and passes it to both findRequiredView and castView,
        // which put it in their exception message if the view is missing or has the wrong type.
        String str = StringDecoder.decode("", "");
        // findRequiredView throws IllegalStateException when the id is not in the inflated tree,
        // and castView throws when the found view is not a TextView, so a layout missing any of
        // these ids fails here at bind time.
        fragment.mainTitleText = Utils.castView(Utils.findRequiredView(view, R.id.invite_main_title, str), R.id.invite_main_title, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.rewardAmountText = Utils.castView(Utils.findRequiredView(view, R.id.invite_main_reward_amount, str), R.id.invite_main_reward_amount, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.expireText = Utils.castView(Utils.findRequiredView(view, R.id.invite_main_expire, str), R.id.invite_main_expire, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.howTitleText = Utils.castView(Utils.findRequiredView(view, R.id.invite_how_title, str), R.id.invite_how_title, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.how3DesText = Utils.castView(Utils.findRequiredView(view, R.id.invite_how_3_des, str), R.id.invite_how_3_des, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.invite_redeem_tips_recyclerview, str), R.id.invite_redeem_tips_recyclerview, str, RecyclerView.class);
        str = StringDecoder.decode("", "");
        this.mainButton = Utils.findRequiredView(view, R.id.invite_main_btn, str);
        View button = this.mainButton;
        // The debouncing listener ignores taps that come in quick succession, so a double tap
        // calls onInviteClicked once rather than twice.
        DebouncingOnClickListener clickHandler = new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onInviteClicked();
            }
        };
        button.setOnClickListener(clickHandler);
    }

    @Override
    public void unbind() {
        InviteFragment fragment = this.target;
        if (fragment != null)
        {
            this.target = null;
            fragment.mainTitleText = null;
            fragment.rewardAmountText = null;
            fragment.expireText = null;
            fragment.howTitleText = null;
            fragment.how3DesText = null;
            fragment.recyclerView = null;
            // Removing the listener drops the anonymous handler, which captures the fragment, so
            // the button no longer references it.
            this.mainButton.setOnClickListener(null);
            this.mainButton = null;
            return;
        }
        // Reached when unbind runs a second time, because the first call already set target to
        // null.
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
