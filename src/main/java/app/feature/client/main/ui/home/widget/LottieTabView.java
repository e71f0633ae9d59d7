/*
 * A tab item that shows a name and an icon, configured from styled attributes: colours, text size,
 * normal and selected drawables, an optional Lottie file and two flags. select and deselect switch
 * between the selected and deselected values held in state, and return early when the tab is
 * already in that state. With an animation file, select plays it; without one, select shows
 * selectedDrawable. When animateOnSelect is set, the TabAnimView bounces on select and is reset on
 * deselect. The constructor applies selectedOnStart, so state is never 0 after construction.
 */
package app.feature.client.main.ui.home.widget;

import res.Styleables;
import app.core.AppHelper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import online.gamefusion.play.R;

public class LottieTabView extends FrameLayout {
    public String tabName;
    public String animationFile;
    public boolean animateOnSelect;
    public boolean selectedOnStart;

    public TextView nameView;
    public LottieAnimationView animationView;
    public ImageView button;
    public TabAnimView animView;

    public int normalColor, selectedColor;
    public float textSize;
    public Drawable normalDrawable,selectedDrawable;
    // 0 = initial, 1 = deselected, 2 = selected
    public int state = 0;

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The indices follow Styleables.tabItemAttrs: 0 and 1 drawables, 2 animation file, 3 name,
        // 4 start selected, 5 and 6 colours, 7 text size, 8 bounce flag. They must match that
        // array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.tabItemAttrs);

        normalColor = ta.getColor(5, Color.BLACK);
        selectedColor = ta.getColor(6, Color.BLUE);
        // The default is 5 dp converted to pixels; the size is applied with COMPLEX_UNIT_PX, so it
        // is not scaled a second time.
        textSize = ta.getDimension(7, AppHelper.dpToPx(context, 5));

        this.normalDrawable = ta.getDrawable(0);
        this.selectedDrawable = ta.getDrawable(1);

        this.animationFile = ta.getString(2);
        this.tabName = ta.getString(3);
        this.selectedOnStart = ta.getBoolean(4, false);
        this.animateOnSelect = ta.getBoolean(8, false);

        ta.recycle();

        // Inflated with no parent, so the root's layout_ attributes are dropped and addView gives
        // it FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.lottie_tab_view, null, false);

        animationView = view.findViewById(R.id.animation_view);
        button = view.findViewById(R.id.tab_btn);
        // The Lottie animation plays once per selection.
        animationView.setRepeatCount(0);

        nameView = view.findViewById(R.id.tab_name);
        animView = view.findViewById(R.id.tab_anim_view);

        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setTextColor(normalColor);
        nameView.setText(tabName);

        addView(view);

        if(selectedOnStart)
            select();
        else
            deselect();
    }

    public void select() {
        if(state == 2)
            return;

        // With no animation file, the icon is a static drawable; setImageBitmap(null) first clears
        // whatever the view was showing.
        if(TextUtils.isEmpty(this.animationFile)) {

            if(animateOnSelect)
                animView.startBounce();

            nameView.setTextColor(selectedColor);

            animationView.setImageBitmap(null);
            animationView.setImageDrawable(selectedDrawable);

            state = 2;
        } else {
            if (state != 2) {
                // The animation is set again and played from the start each time the tab becomes
                // selected.
                animationView.setAnimation(animationFile);
                animationView.playAnimation();

                if (animateOnSelect)
                    animView.startBounce();

                nameView.setTextColor(selectedColor);

                state = 2;
            }
        }
    }

    public void deselect() {
        if(state == 1)
            return;

        state = 1;

        nameView.setTextColor(normalColor);
        animationView.clearAnimation();

        // Ends any running bounce and sets the offset back to 0, so TabAnimView redraws at rest.
        if(animateOnSelect) {
            ValueAnimator animator = animView.bounceAnimator;
            if (animator != null && animator.isRunning())
                animView.bounceAnimator.end();
            animView.animOffset = 0;
            animView.invalidate();
        }

        animationView.setImageDrawable(normalDrawable);
    }

    public ImageView getButton() {
        return button;
    }

    public View getIconView() {
        return animationView;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
        nameView.setText(tabName);
    }
}
