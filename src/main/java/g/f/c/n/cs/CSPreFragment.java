/*
 * Shows a confirmation dialog about one redeem before the customer-service chat opens. The redeem
 * comes from the constructor argument, or from AppSession.getLastItem() when the no-argument
 * constructor runs. onCreateView fills in the amount and the date, and for premium users it also
 * swaps the payment icon and label. "No" only closes the dialog; "Yes" pushes a new CSFragment
 * onto the HomeFragment navigation container, logs an event and then closes the dialog.
 */
package g.f.c.n.cs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.AnalyticsLogger;
import base.BaseFragment;
import app.core.AppUtils;
import app.offers.RedeemItem;
import app.reward.RedeemHelper;
import app.reward2.AppSession;
import strings.StringDecoder;
import formatting.TimeFormatter;

import g.f.c.n.ui.p.HomeFragment;

import online.gamefusion.play.R;

public class CSPreFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.chat_icon)
    public ImageView paymentIcon;
    @BindView(R.id.chat_appname)
    public TextView paymentTextView;
    @BindView(R.id.chat_redeem_amount)
    public TextView amountTextView;
    @BindView(R.id.chat_redeem_date)
    public TextView dateTextView;
    @BindView(R.id.chat_no)
    public Button noBtn;
    @BindView(R.id.chat_yes)
    public Button yesBtn;

    /**
     * Must be non-null by the time onCreateView runs, because that method reads its amount and
     * timestamp directly.
     */
    public RedeemItem redeemInfo;

    public CSPreFragment() {
        // recreated by the system: the prompt is always for the last redeem
        redeemInfo = AppSession.getLastItem();
    }

    public CSPreFragment(RedeemItem redeemInfo) {
        this.redeemInfo = redeemInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_customer_service_pre, container, false);
        bindViews(view);
        AppUtils.logEvent(StringDecoder.decode("", ""));
        // A dim amount of 0.8f darkens the content behind the dialog to 80 percent.
        getWindow().setDimAmount(0.8f);
        amountTextView.setText(AnalyticsLogger.getInstance().currencySymbol + AppUtils.formatAmount(redeemInfo.amount));
        long time = AppSession.parseTimestamp(redeemInfo.timestamp);
        // When the timestamp parses to zero or less, the date field is left blank rather than
        // being formatted.
        if (time <= 0) {
            dateTextView.setText("");
        } else {
            dateTextView.setText(StringDecoder.decode("", "") + TimeFormatter.formatDate(time));
        }

        if (RedeemHelper.isPremium()) {
            paymentIcon.setImageResource(R.mipmap.ic_pix_icon);
            paymentTextView.setText(StringDecoder.decode("", ""));
        }
        return view;
    }

    @OnClick(R.id.chat_no)
    public void onNoClicked() {
        closeDialog();
    }

    @OnClick(R.id.chat_yes)
    public void onYesClicked() {
        HomeFragment homeFragment = HomeFragment.getInstance();
        // The chat is added before closeDialog runs, so it is pushed while this dialog is still
        // showing.
        homeFragment.getNavigationContainer().addFragment(new CSFragment());
        AppUtils.logEvent(StringDecoder.decode("", ""));
        closeDialog();
    }
}
