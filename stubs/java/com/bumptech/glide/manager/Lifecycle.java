// Stand-in for Glide (com.github.bumptech.glide:glide): Lifecycle, which tells its listeners of start.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
