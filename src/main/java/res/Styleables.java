/*
 * Lists the tab item attribute ids in one array, so a styled-attribute lookup returns their values
 * at these positions, e.g. tabName at index 3.
 */
package res;

import online.gamefusion.play.R;

public class Styleables {
    public static final int[] tabItemAttrs = {R.attr.tabIconNormal, R.attr.tabIconSelected, R.attr.tabLottieFile,
            R.attr.tabName, R.attr.tabSelected, R.attr.tabTextColorNormal, R.attr.tabTextColorSelected,
            R.attr.tabTextSize, R.attr.tabWithAnimation};
}
