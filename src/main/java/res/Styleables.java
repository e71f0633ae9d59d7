package res;

import online.gamefusion.play.R;

public class Styleables {
    /**
     * LottieTabView's attributes by index: 0/1 normal/selected icon, 2 animation file, 3 name,
     * 4 selected at start, 5/6 normal/selected text colour, 7 text size, 8 animate on select.
     */
    public static final int[] tabItemAttrs = {R.attr.tabIconNormal, R.attr.tabIconSelected, R.attr.tabLottieFile,
            R.attr.tabName, R.attr.tabSelected, R.attr.tabTextColorNormal, R.attr.tabTextColorSelected,
            R.attr.tabTextSize, R.attr.tabWithAnimation};
}
