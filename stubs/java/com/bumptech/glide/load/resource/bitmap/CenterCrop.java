// Stand-in for Glide (com.github.bumptech.glide:glide): CenterCrop.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class CenterCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }
        float scale = Math.max(outWidth / (float) width, outHeight / (float) height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offsets stay fractional here, while Glide rounds them to whole pixels.
        matrix.postTranslate((outWidth - width * scale) / 2f, (outHeight - height * scale) / 2f);
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig());
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
