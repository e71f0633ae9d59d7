/*
 * Drives the first-run guide on the home screen. Each show method checks its preconditions and
 * builds a one-page GuideBuilder overlay that highlights a single view. Its listener stores the
 * active bubble in the static guideBubble while the step is pending and clears it on completion.
 * The discover-tab, discover-item and queue guides return early while guideBubble is set. Progress
 * lives in the static stage, loaded lazily from preferences and written by saveStage; some
 * completions store a new stage, switch the home pager or open the jump list.
 */
package app.redeem;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.core.AppUtils;
import app.guide.GuideActionListener;
import app.guide.GuideBubble;
import guide.GuideBuilder;
import guide.GuidePage;
import guide.Highlight;
import guide.HighlightOptions;
import guide.ViewBinder;
import app.offers.RedeemItem;
import app.reward2.SettingsPrefs;
import constants.Constants;
import app.core.AppHelper;
import strings.StringDecoder;
import prefs.PrefsStore;
import g.f.c.n.GVApplication;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.JumpListFragment;

import online.gamefusion.play.R;

public class NoviceGuide {
    /**
     * -1 means not loaded yet; getNoviceStage reads the preference once, with a default of 0, and
     * caches it here.
     */
    public static int stage = -1;
    /**
     * The bubble currently shown, or null. Highlight click handlers dismiss it.
     */
    public static GuideBubble guideBubble;

    /**
     * Unlike getNoviceStage, this reads through AppUtils.getInt and skips the static cache.
     */
    public static int readSavedStage() {
        return AppUtils.getInt(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * 计算指定视图在容器中的区域，并向四周扩展 delta。
     */
    public static RectF getHighlightRect(View view, int delta) {
        // The rect is relative to the home fragment's root view, and delta pads every side. A 100
        // by 40 view at (10,20) with delta 10 gives (0,10)-(120,70). If computing it throws, the
        // error is logged and null is returned, and callers then skip their guide.
        View container = HomeFragment.getInstance().getView();
        RectF rect =new RectF();
        try {
            Rect targetRect = Highlight.getRectInView(container, view);
            rect.left = targetRect.left - delta;
            rect.top = targetRect.top - delta;
            rect.right = targetRect.right + delta;
            rect.bottom = targetRect.bottom + delta;
        } catch (Exception e) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            rect = null;
        }
        return rect;
    }

    public static int getNoviceStage() {
        if (stage == -1) {
            stage = PrefsStore.getInt(StringDecoder.decode("", ""), 0);
        }
        return stage;
    }
    /**
     * Turns characters such as < and & in String arguments into entities so they show as text. The
     * resource text is converted to HTML to keep its styling, the arguments are filled in with
     * String.format, and the result is parsed back to styled text. Other arguments pass unchanged,
     * and the params array is changed in place.
     */
    public static CharSequence formatHtmlText(int resId, Object ... params) {
        // 对所有的字符串参数进行HTML转义
        for (int i = 0; i < params.length; i++) {
            params[i] = params[i] instanceof String ? TextUtils.htmlEncode((String) params[i]) : params[i];
        }
        // 获取原格式文本，并格式化，再解析为HTML格式文本
        CharSequence text = Html.fromHtml(String.format(Html.toHtml(new SpannedString(GVApplication.getInstance().getText(resId))), params));
        return text;
    }
    /**
     * The cache is updated before the write, so getNoviceStage returns the new stage at once.
     */
    public static void saveStage(int stage) {
        NoviceGuide.stage = stage;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PrefsStore.putInt(StringDecoder.decode("", ""), stage);
    }

    public static void showBalanceGuide(View tip) {
        // With no view to highlight, no guide is shown.
        if (tip == null) {
            return ;
        }
        HighlightOptions ctrl1 = new HighlightOptions();
        ctrl1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBubble.dismiss();
            }
        };
        HomeFragment fragment = HomeFragment.getInstance();
        int seq = Constants.DEFAULT_VALUE;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = StringDecoder.decode("", "");
        builder.onGuideChangedListener = new GuideActionListener() {
            @Override
            public void onActionCompleted(GuideBubble controller) {
                // Completion stores stage 4 and moves the pager to page 2 without animation.
                guideBubble = null;
                saveStage(4);
                HomeFragment.getInstance().viewPager.setCurrentItem(2, false);
            }
            @Override
            public void onActionPending(GuideBubble controller) {
                guideBubble = controller;
            }
        };
        GuidePage step1 = new GuidePage();
        // Tapping the highlighted area dismisses the current bubble.
        step1.addHighlight(tip, Highlight.Shape.ROUND_RECTANGLE, 20, 0, ctrl1);
        // 添加提示
        step1.layoutRes = R.layout.fragment_novice_balance;
        step1.clickIds = new int[]{
        };
        builder.guidePages.add(step1);

        builder.show();
    }

    /**
     * 提示点击
     */
    public static void showDiscoverItemGuide(View tip) {
        // Skips when another bubble is active, when the tip is null or its rect cannot be
        // computed, or when a stored flag equals 1.
        if (guideBubble != null) {
            return ;
        }
        if (tip == null || getHighlightRect(tip, 10) == null) {
            return;
        }
        if (PrefsStore.getInt(StringDecoder.decode("", ""), 0) == 1) {
            return ;
        }

        HighlightOptions ctrl1 = new HighlightOptions();
        ctrl1.onClickListener = new CloseClickListener();
        HomeFragment fragment = HomeFragment.getInstance();
        int seq = Constants.DEFAULT_VALUE;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = StringDecoder.decode("", "");
        // NoviceOfferCallback handles completion and opens the first cached offer.
        builder.onGuideChangedListener = new NoviceOfferCallback();
        GuidePage step1 = new GuidePage();
        step1.addHighlight(tip, Highlight.Shape.ROUND_RECTANGLE, 40, 0, ctrl1);
        // 添加提示
        step1.layoutRes = R.layout.fragment_novice_discover_item;
        step1.clickIds = new int[]{
        };
        // AppHelper serves as the page's inflate listener.
        step1.inflateListener = new AppHelper();
        builder.guidePages.add(step1);

        builder.show();
    }

    /**
     * 提示点击
     */
    public static void showDiscoverTabGuide() {
        // Completion here switches to page 0 and leaves the stage unchanged, and the tap handler
        // also clears guideBubble itself.
        if (guideBubble != null) {
            return ;
        }

        if (HomeFragment.getInstance().discoverTab == null) {
            return;
        }
        HighlightOptions ctrl1 = new HighlightOptions();
        ctrl1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBubble.dismiss();
                guideBubble = null;
            }
        };
        HomeFragment fragment = HomeFragment.getInstance();
        int seq = Constants.DEFAULT_VALUE;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = StringDecoder.decode("", "");
        builder.onGuideChangedListener = new GuideActionListener() {
            @Override
            public void onActionCompleted(GuideBubble controller) {
                HomeFragment.getInstance().viewPager.setCurrentItem(0);
                guideBubble = null;
            }
            @Override
            public void onActionPending(GuideBubble controller) {
                guideBubble = controller;
            }
        };
        GuidePage step1 = new GuidePage();
        step1.addHighlight(HomeFragment.getInstance().discoverTab, Highlight.Shape.RECTANGLE, 0, 0, ctrl1);
        // 添加提示
        step1.layoutRes = R.layout.fragment_novice_discover;
        step1.clickIds = new int[]{
        };
        builder.guidePages.add(step1);

        builder.show();
    }

    /**
     * 提示点击
     */
    public static void showQueueGuide(View tip, RedeemItem userInfo) {
        if (guideBubble != null) {
            return ;
        }

        if (tip == null || getHighlightRect(tip, 10) == null) {
            return;
        }

        HighlightOptions ctrl1 = new HighlightOptions();
        ctrl1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBubble.dismiss();
            }
        };
        HomeFragment fragment = HomeFragment.getInstance();

        int seq = Constants.DEFAULT_VALUE;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = StringDecoder.decode("", "");
        builder.onGuideChangedListener = new GuideActionListener() {
            @Override
            public void onActionCompleted(GuideBubble controller) {
                // Opens the jump list for this userInfo, passing 102.
                HomeFragment.getInstance().openFragment(new JumpListFragment(userInfo), 102);
                guideBubble = null;
            }
            @Override
            public void onActionPending(GuideBubble controller) {
                guideBubble = controller;
                // While the step is pending, a boolean preference under SettingsPrefs.timeKey is
                // set to true.
                PrefsStore.putBoolean(SettingsPrefs.timeKey, true);
            }
        };
        GuidePage step1 = new GuidePage();
        step1.addHighlight(tip, Highlight.Shape.ROUND_RECTANGLE, 20, 10, ctrl1);
        // 添加提示
        step1.layoutRes = R.layout.fragment_novice_discover_item;
        step1.clickIds = new int[]{
        };
        // Reuses the discover-item layout but replaces its description with the queue text.
        step1.inflateListener = new ViewBinder() {
            @Override
            public void onLayoutInflated(View targetView, GuideBubble controller) {
                TextView textView = targetView.findViewById(R.id.novice_discover_des);
                textView.setText(R.string.novice_queue_des);
            }
        };
        builder.guidePages.add(step1);

        builder.show();
    }
    public static void showRedeemGuide() {
        // Runs only once the redeem tab exists.
        if (HomeFragment.getInstance().redeemTab == null) {
            return ;
        }
        HighlightOptions ctrl1 = new HighlightOptions();
        ctrl1.onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideBubble.dismiss();
            }
        };
        HomeFragment fragment = HomeFragment.getInstance();
        int seq = Constants.DEFAULT_VALUE;
        GuideBuilder builder = new GuideBuilder(fragment);
        builder.label = StringDecoder.decode("", "");
        builder.onGuideChangedListener = new GuideActionListener() {
            @Override
            public void onActionCompleted(GuideBubble controller) {
                // Completion logs an event, stores stage 4 and moves to page 2, the same end state
                // as the balance guide.
                AppUtils.logEvent(StringDecoder.decode("", ""));
                saveStage(4);
                HomeFragment.getInstance().viewPager.setCurrentItem(2, false);
                guideBubble = null;
            }
            @Override
            public void onActionPending(GuideBubble controller) {
                guideBubble = controller;
            }
        };
        GuidePage step1 = new GuidePage();
        step1.addHighlight(HomeFragment.getInstance().redeemTab, Highlight.Shape.RECTANGLE, 0, 0, ctrl1);
        // 添加提示
        step1.layoutRes = R.layout.fragment_novice_redeem;
        step1.clickIds = new int[]{
        };
        builder.guidePages.add(step1);

        // The bubble returned by show() is stored here as well as by onActionPending.
        guideBubble = builder.show();
    }
}
