/*
 * Runnable that highlights one redeem list row with a novice guide page over the home fragment. It
 * does nothing if a guide bubble already exists or the row has no highlight area.
 */
package app.redeem;

import android.view.View;

import app.core.AppHelper;

import g.f.c.n.ui.p.HomeFragment;

import guide.GuideBuilder;

import guide.Highlight;
import guide.HighlightOptions;
import guide.GuidePage;


import online.gamefusion.play.R;

public class NoviceDiscoverTask implements Runnable {
    public final RedeemAdapter.RedeemViewHolder holder;

    public NoviceDiscoverTask(RedeemAdapter adapter, RedeemAdapter.RedeemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        View popupRoot = holder.itemView;
        // A non-null guideBubble means a guide is already showing, so a second one is not stacked
        // on top.
        if (NoviceGuide.guideBubble != null || popupRoot == null) return;
        // If the row has no usable highlight rectangle, nothing is drawn and the guide is skipped.
        if (NoviceGuide.getHighlightRect(popupRoot, 10) == null) return;
        // 高亮当前条目并显示新手引导
        HighlightOptions info = new HighlightOptions();
        info.onClickListener = new ConfirmClickListener();
        HomeFragment fragment = HomeFragment.getInstance();
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = strings.StringDecoder.decode("", "");
        builder.onGuideChangedListener = new PendingActionHandler();
        GuidePage param = new GuidePage();
        // The row's own view is the highlighted area. The same HighlightOptions carries the click
        // listener for that highlight.
        param.addHighlight(popupRoot, Highlight.Shape.ROUND_RECTANGLE, 40, 0, info);

        // The array is empty, so no view id in the guide layout is registered as clickable.
        int[] clickableIds = new int[0];
        param.layoutRes = R.layout.fragment_novice_discover_item;
        param.clickIds = clickableIds;
        param.inflateListener = new AppHelper();
        builder.guidePages.add(param);
        builder.show();
    }
}
