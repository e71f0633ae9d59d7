// Stand-in for Glide (com.github.bumptech.glide:glide): LifecycleListener.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();
}
