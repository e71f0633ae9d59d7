package app.redeem;

import android.view.View;

import app.core.AppHelper;

import g.f.c.n.ui.p.HomeFragment;

import guide.GuideBuilder;

import highlight.Highlight;
import highlight.HighlightOptions;
import highlight.HighlightPage;

import hint.HintState;

import online.gamefusion.play.R;

public class NoviceDiscoverTask implements Runnable {
    public final RedeemAdapter.RedeemViewHolder holder;

    public NoviceDiscoverTask(RedeemAdapter adapter, RedeemAdapter.RedeemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        View popupRoot = holder.itemView;
        if (NetworkChecker.current != null || popupRoot == null) return;
        if (NetworkChecker.findAnchor(popupRoot, 10) == null) return;
        // 高亮当前条目并显示新手引导
        HighlightOptions info = new HighlightOptions();
        info.listener = new NoviceHighlightListener();
        HomeFragment fragment = HomeFragment.getInstance();
        int hintCount = HintState.count;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = strings.StringDecoder.decode("", "");
        builder.changeListener = new NoviceGuideListener();
        HighlightPage param = new HighlightPage();
        param.addHighlight(popupRoot, Highlight.Shape.ROUNDED, 40, 0, info);

        int[] clickableIds = new int[0];
        param.layoutRes = R.layout.fragment_novice_discover_item;
        param.clickableIds = clickableIds;
        param.inflateListener = new AppHelper();
        builder.pages.add(param);
        builder.apply();
    }
}
