package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickHandler;
import binding.ViewFinder;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class InviteFragment_ViewBinding implements Unbinder {
    public InviteFragment target;
    public View mainButton;

    public InviteFragment_ViewBinding(final InviteFragment fragment, View view) {
        this.target = fragment;
        String str = StringDecoder.decode("", "");
        fragment.mainTitleText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_main_title, str), R.id.invite_main_title, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.rewardAmountText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_main_reward_amount, str), R.id.invite_main_reward_amount, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.expireText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_main_expire, str), R.id.invite_main_expire, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.howTitleText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_how_title, str), R.id.invite_how_title, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.how3DesText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_how_3_des, str), R.id.invite_how_3_des, str, TextView.class);
        str = StringDecoder.decode("", "");
        fragment.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.invite_redeem_tips_recyclerview, str), R.id.invite_redeem_tips_recyclerview, str, RecyclerView.class);
        str = StringDecoder.decode("", "");
        this.mainButton = ViewFinder.findRequiredView(view, R.id.invite_main_btn, str);
        View button = this.mainButton;
        ClickHandler clickHandler = new ClickHandler()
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
            this.mainButton.setOnClickListener(null);
            this.mainButton = null;
            return;
        }
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
