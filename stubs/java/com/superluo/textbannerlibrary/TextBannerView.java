// Stand-in for TextBannerView (com.superluo:textbannerview): a banner that shows its lines one at a time.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends RelativeLayout {
    private static final int INTERVAL_MILLIS = 3000;

    private final ViewFlipper flipper;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        // The interval is fixed and attrs are ignored, whereas the library reads styling such as
        // the interval and text colour from XML attributes.
        flipper.setFlipInterval(INTERVAL_MILLIS);
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDatas(List<String> datas) {
        flipper.removeAllViews();
        for (String data : datas) {
            flipper.addView(newLine(data), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Each line with the icon, size dp square, on the side direction names (Gravity.LEFT, ...). */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable icon, int size, int direction) {
        flipper.removeAllViews();
        int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        for (String data : datas) {
            TextView line = newLine(data);
            line.setCompoundDrawablePadding(8);
            icon.setBounds(0, 0, px, px);
            line.setCompoundDrawables(direction == Gravity.LEFT ? icon : null, direction == Gravity.TOP ? icon : null,
                    direction == Gravity.RIGHT ? icon : null, direction == Gravity.BOTTOM ? icon : null);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            row.addView(line, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            flipper.addView(row, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startViewAnimator() {
        if (flipper.getChildCount() > 1) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        flipper.stopFlipping();
    }

    private TextView newLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return line;
    }
}
