/*
 * Builds the customer-service chat screen: it inflates the layout, binds the RecyclerView,
 * attaches a ChatAdapter and wires up a SupportViewModel whose LiveData is observed by a
 * ChatListObserver. onCreateView assembles the opening conversation by appending to
 * viewModel.messages and republishing the same list after each append. A pending redeem from
 * AppSession becomes a REDEEM-typed message; when there is none, the view model's greeting is
 * created instead. configureWindow gives the host window opaque status and navigation bar colours.
 */
package g.f.c.n.cs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import base.BaseFragment;
import app.core.AppUtils;
import app.offers.RedeemItem;
import app.reward2.AppSession;
import strings.StringDecoder;
import window.WindowParams;

import cs.chat.ChatAdapter;
import cs.chat.ChatListObserver;
import cs.chat.ChatType;
import cs.chat.SupportViewModel;
import chatmodel.ChatMessage;

import app.feature.client.main.ui.home.widget.SmoothLinearLayoutManager;

import online.gamefusion.play.R;

public class CSFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.cs_recyclerview)
    public RecyclerView recyclerView;

    public ChatAdapter adapter;
    public SupportViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_customer_service, container, false);
        bindViews(view);
        recyclerView.setLayoutManager(new SmoothLinearLayoutManager(getContext(),50));
        adapter = new ChatAdapter();
        recyclerView.setAdapter(adapter);
        getContext();
        viewModel = new SupportViewModel();
        // The fragment is the lifecycle owner, so the observer's lifetime is tied to this
        // fragment; ChatListObserver also receives the fragment itself.
        viewModel.liveData.observe(this, new ChatListObserver(this));

        // Each added message is pushed to the observers right away
        ChatMessage welcome = new ChatMessage();
        viewModel.messages.add(welcome);
        viewModel.liveData.setValue(viewModel.messages);
        // createExtraMessage(false) may return null, and in that case nothing is appended at this
        // step.
        ChatMessage extra = SupportViewModel.createExtraMessage(false);
        if (extra != null) {
            viewModel.messages.add(extra);
            viewModel.liveData.setValue(viewModel.messages);
        }
        // The resulting order is the welcome message, then the optional extra, then either the
        // redeem message or whatever createGreeting adds.
        RedeemItem pendingRedeem = AppSession.getPendingRedeem();
        if (pendingRedeem != null) {
            ChatMessage redeemMessage = new ChatMessage();
            redeemMessage.type = ChatType.REDEEM.viewType;
            redeemMessage.redeemInfo = pendingRedeem;
            viewModel.messages.add(redeemMessage);
            viewModel.liveData.setValue(viewModel.messages);
            // The logged event carries the pending redeem's amount as its value.
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), pendingRedeem.amount);
        } else {
            viewModel.createGreeting();
        }
        AppUtils.logEvent(StringDecoder.decode("", ""));
        return view;
    }

    @Override
    public void configureWindow(WindowParams windowParams) {
        windowParams.statusBarColor = Color.parseColor(StringDecoder.decode("", ""));
        windowParams.setNavigationBarColor(Color.parseColor(StringDecoder.decode("", "")));
        // barAlpha is set to 0xff (255), the highest value an 8-bit alpha can take.
        windowParams.barAlpha = 0xff;
    }
}
