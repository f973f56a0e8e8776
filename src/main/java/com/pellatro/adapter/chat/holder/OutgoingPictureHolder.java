/*
 * Binds the user's own picture. While no server image exists yet, it shows the local image URI
 * instead.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.ImageLoader;

/**
 * The user's own picture; while it uploads, the picture chosen on the device.
 */
public class OutgoingPictureHolder extends IncomingPictureHolder {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_picture_outgoing;

    public OutgoingPictureHolder(View view) {
        super(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        super.bind(model);
        // This runs after super.bind. Only when both server URLs are null is the local URI loaded,
        // replacing the null load made by the parent.
        if (model.getThumbnail() == null && model.getMainImage() == null && model.getImageUri() != null) {
            ImageLoader.loadImage(picture, model.getImageUri().toString());
        }
    }
}
