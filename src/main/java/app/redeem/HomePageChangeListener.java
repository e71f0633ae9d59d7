/*
 * Keeps the home fragment's three tabs in step with its ViewPager2 page. It also turns off swiping
 * once the user first starts dragging.
 */
package app.redeem;

import androidx.viewpager2.widget.ViewPager2;

import g.f.c.n.ui.p.HomeFragment;

public class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // After this first drag, setUserInputEnabled(false) stays in effect, so the pager can then
        // change pages only from code.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // 禁止滑动
            fragment.viewPager.setUserInputEnabled(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Page 0 leaves the tab state entirely to showDiscoverTab.
            fragment.showDiscoverTab();     // Discover
        } else if (position == 1) {
            fragment.discoverTab.deselect();      // Discover

            fragment.taskTab.select();          // Tasks
            fragment.redeemTab.deselect();        // Rewards
            // Setting the current item to the page already selected keeps the pager and tabs
            // consistent.
            fragment.viewPager.setCurrentItem(1);
        } else {
            fragment.discoverTab.deselect();      // Discover
            fragment.taskTab.deselect();          // Tasks
            fragment.redeemTab.select();        // Rewards
            fragment.viewPager.setCurrentItem(2);
        }
    }
}
