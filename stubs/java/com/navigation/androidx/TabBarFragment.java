// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): TabBarFragment; only the unused tasks.CallbackTask reaches it.
package com.navigation.androidx;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

public class TabBarFragment extends BaseFragment {
    public TabBar tabBar;
    public int selectedIndex;
    public List<BaseFragment> fragments = new ArrayList<>();

    public void onSelectionChanged() {
    }

    public void onSelectionMatched() {
    }
}
