// Stand-in for Glide (com.github.bumptech.glide:glide): BitmapPool, where transformations get bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);
}
