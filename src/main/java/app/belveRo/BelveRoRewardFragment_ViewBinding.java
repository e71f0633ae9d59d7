package app.belveRo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import decoder.StringDecoder;

import online.gamefusion.play.R;

public class BelveRoRewardFragment_ViewBinding implements Unbinder {
    public BelveRoRewardFragment target;

    public View closeButton;
    public View refreshButton;

    public BelveRoRewardFragment_ViewBinding(BelveRoRewardFragment fragment, View source) {
        this.target = fragment;
        String recyclerDesc = StringDecoder.a("", "");
        fragment.recyclerView = b3.c_2.a(b3.c_2.b(source, R.id.push_recyclerView, recyclerDesc), R.id.push_recyclerView, recyclerDesc, RecyclerView.class);

        String titleDesc = StringDecoder.a("", "");
        fragment.titleView = b3.c_2.a(b3.c_2.b(source, R.id.redeem_extra_reward_title, titleDesc), R.id.redeem_extra_reward_title, titleDesc, TextView.class);

        String amountDesc = StringDecoder.a("", "");
        fragment.desTextView = b3.c_2.a(b3.c_2.b(source, R.id.redeem_extra_reward_amount, amountDesc), R.id.redeem_extra_reward_amount, amountDesc, TextView.class);

        String countdownDesc = StringDecoder.a("", "");
        fragment.countdownText = b3.c_2.a(b3.c_2.b(source, R.id.redeem_extra_reward_countdown, countdownDesc), R.id.redeem_extra_reward_countdown, countdownDesc, TextView.class);

        View view = b3.c_2.b(source, R.id.redeem_extra_reward_close, StringDecoder.a("", ""));
        this.closeButton = view;
        view.setOnClickListener(new b3.b_2() {
            @Override
            public void a(View p0) {
                fragment.onCloseClicked();
            }
        });

        View view2 = b3.c_2.b(source, R.id.redeem_extra_reward_refresh, StringDecoder.a("", ""));
        this.refreshButton = view2;
        view2.setOnClickListener(new b3.b_2() {
            @Override
            public void a(View p0) {
                fragment.onRefreshClicked();
            }
        });
    }

    @Override
    public void a() {
        BelveRoRewardFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;

            fragment.recyclerView = null;
            fragment.titleView = null;
            fragment.desTextView = null;
            fragment.countdownText = null;

            View view = this.closeButton;
            this.closeButton = null;
            view.setOnClickListener(null);

            view = this.refreshButton;
            this.refreshButton = null;
            view.setOnClickListener(null);
        } else {
            throw new IllegalStateException(StringDecoder.a("", ""));
        }
    }
}
