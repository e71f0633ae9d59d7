// Stand-in for Glide (com.github.bumptech.glide:glide): the entry point.
package com.bumptech.glide;

import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
