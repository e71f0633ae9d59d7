// Stand-in for Glide (com.github.bumptech.glide:glide): RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    /**
     * A newer into() on the same view does not cancel the older load as Glide does; the older
     * bitmap is only dropped.
     */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();
    private static Handler mainHandler;

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return super.apply(options);
    }

    /**
     * Unlike Glide, this stub has no main-thread check, and Glide throws when into() is called off
     * it; each call here starts its own thread and nothing is cached.
     */
    public void into(ImageView view) {
        Object request = new Object();
        LATEST.put(view, request);
        if (model instanceof Integer) {
            try {
                show(view, context.getDrawable((Integer) model));
                return;
            } catch (Resources.NotFoundException e) {
                view.setImageDrawable(getPlaceholder(context));
                return;
            }
        }
        view.setImageDrawable(getPlaceholder(context));
        String source = (String) model;
        if (source == null || source.isEmpty()) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(new File(source))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Not readable: the placeholder stays.
            }
            if (bitmap != null) {
                Bitmap loaded = bitmap;
                mainHandler.post(() -> {
                    if (LATEST.get(view) == request) {
                        show(view, new BitmapDrawable(view.getResources(), loaded));
                    }
                });
            }
        }, "glide-load").start();
    }

    private void show(ImageView view, Drawable drawable) {
        if (getTransformation() != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int width = view.getWidth() > 0 ? view.getWidth() : bitmap.getWidth();
            int height = view.getHeight() > 0 ? view.getHeight() : bitmap.getHeight();
            drawable = new BitmapDrawable(view.getResources(), getTransformation().transform(context, bitmap, width, height));
        }
        view.setImageDrawable(drawable);
    }
}
