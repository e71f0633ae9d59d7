// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): FragmentAnimation, how a
// page is switched in.
package com.navigation.androidx;

public enum FragmentAnimation {
    TAB_SWITCH
}
