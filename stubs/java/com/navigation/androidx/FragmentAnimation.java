// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): FragmentAnimation.
package com.navigation.androidx;

public enum FragmentAnimation {
    TAB_SWITCH
}
