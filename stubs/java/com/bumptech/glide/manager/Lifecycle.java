// Stand-in for Glide (com.github.bumptech.glide:glide): Lifecycle, which tells listeners of start and stop.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
