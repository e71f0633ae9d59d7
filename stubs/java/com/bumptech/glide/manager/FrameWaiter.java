// Stand-in for Glide (com.github.bumptech.glide:glide): FrameWaiter, told of each activity shown.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface FrameWaiter {
    void registerSelf(Activity activity);
}
