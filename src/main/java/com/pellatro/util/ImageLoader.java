/*
 * Wraps Glide so callers pass only a view and a URL. Each method starts a request bound to the
 * view's lifecycle and loads into that view, which replaces any earlier request on it.
 */
package com.pellatro.util;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;

/**
 * Loads images from URLs into ImageViews (Glide). An empty URL clears the view, or shows the
 * placeholder when one is given.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, @Nullable String url) {
        loadImage(imageView, url, null);
    }

    public static void loadImage(ImageView imageView, @Nullable String url, @Nullable @DrawableRes Integer placeholder) {
        // Mapping an empty string to null sends Glide down its null-model path (clear the view, or
        // show the error drawable) instead of attempting a fetch of "".
        RequestBuilder<Drawable> request = Glide.with(imageView).load(TextUtils.isEmpty(url) ? null : url);
        if (placeholder != null) {
            // The same drawable is shown while loading and when loading fails or the model is
            // null.
            request = request.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        }
        request.into(imageView);
    }

    /**
     * Avatars drawn as circles.
     */
    public static void loadImageWithBorder(ImageView imageView, @Nullable String url) {
        // CircleCrop crops the bitmap to a centered circle before it is shown.
        Glide.with(imageView)
                .load(TextUtils.isEmpty(url) ? null : url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadCouponImage(ImageView imageView, @Nullable String url) {
        // No placeholder or transformation is set, so the view stays empty until the image
        // arrives.
        Glide.with(imageView)
                .load(TextUtils.isEmpty(url) ? null : url)
                .into(imageView);
    }
}
