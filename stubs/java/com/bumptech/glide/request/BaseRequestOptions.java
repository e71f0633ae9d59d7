// Stand-in for Glide (com.github.bumptech.glide:glide): the options shared by requests.
package com.bumptech.glide.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    private int placeholderId;
    private Drawable placeholderDrawable;
    private BitmapTransformation transformation;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T transform(BitmapTransformation transformation) {
        this.transformation = transformation;
        return self();
    }

    public T centerCrop() {
        return transform(new CenterCrop());
    }

    /**
     * An option counts as set only when it is nonzero or non-null, so placeholder(0) in other is
     * not copied, whereas Glide tracks set options with flags and copies it.
     */
    public T apply(BaseRequestOptions<?> other) {
        if (other.placeholderId != 0 || other.placeholderDrawable != null) {
            placeholderId = other.placeholderId;
            placeholderDrawable = other.placeholderDrawable;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        return self();
    }

    protected final Drawable getPlaceholder(Context context) {
        return placeholderDrawable != null ? placeholderDrawable : placeholderId != 0 ? context.getDrawable(placeholderId) : null;
    }

    protected final BitmapTransformation getTransformation() {
        return transformation;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
