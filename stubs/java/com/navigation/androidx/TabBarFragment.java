// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): TabBarFragment, a container
// of tab pages; only the project's unused tab-switch runnable (tasks.CallbackTask) reaches it.
package com.navigation.androidx;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

public class TabBarFragment extends BaseFragment {
    public TabBar tabBar;
    public int selectedIndex;
    public List<BaseFragment> fragments = new ArrayList<>();

    /** The tab switched to shows a page over its root. */
    public void onSelectionChanged() {
    }

    /** The tab switched to shows its root. */
    public void onSelectionMatched() {
    }
}
