// Stand-in for Glide (com.github.bumptech.glide:glide): BitmapTransformation.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation {
    /**
     * Always allocates a new bitmap here; Glide's pool reuses recycled ones.
     */
    private static final BitmapPool POOL = (width, height, config) ->
            Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);

    public final Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(POOL, toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
