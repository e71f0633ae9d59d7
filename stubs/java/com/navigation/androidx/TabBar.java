// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): TabBar, the row of tabs.
package com.navigation.androidx;

public class TabBar {
    public void setSelectedIndex(int index) {
    }
}
