// Stand-in for AndroidNavigation (io.github.listenzz:navigation-androidx): Navigator, which opens a page.
package com.navigation.androidx;

import androidx.fragment.app.Fragment;

public interface Navigator {
    void open(Fragment fragment);
}
