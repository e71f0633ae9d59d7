/*
 * A Glide bitmap transformation that redraws the source image with one radius on any chosen subset
 * of its four corners, leaving the rest square. The constructor converts the radius from dp to
 * pixels once. The public flags, set directly or through setCorners, choose the corners before
 * transform runs. transform then paints the image through a shader, filling a rounded-rect path.
 */
package app.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class PartialRoundedCornersTransform extends BitmapTransformation {
    public final float radius;
    public boolean topLeft = true;
    public boolean topRight = true;
    public boolean bottomLeft = true;
    public boolean bottomRight = true;

    public PartialRoundedCornersTransform(Context context, float radiusDp) {
        // Multiplies by the screen density: 8 dp at density 2.0 gives a 16 px radius.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight play no part.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A corner that is switched off gets radius 0, so it stays square.
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float br = bottomRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        Path path = new Path();
        // The array holds x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why br comes before bl here.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }
}
