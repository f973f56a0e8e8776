/*
 * Binds the opponent's picture and its time. It prefers the thumbnail and falls back to the main
 * image.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;
import com.pellatro.util.ImageLoader;

import java.util.Date;

/**
 * A picture from the opponent: its thumbnail, or the picture itself when there is none.
 */
public class IncomingPictureHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_picture_incoming;

    /**
     * These fields are protected so that OutgoingPictureHolder can load a different image into the
     * same view after super.bind.
     */
    protected final ImageView picture;
    protected final TextView time;

    public IncomingPictureHolder(View view) {
        super(view);
        picture = view.findViewById(R.id.iv_picture);
        time = view.findViewById(R.id.tv_time);
    }

    @Override
    public void bind(HistoryMessage model) {
        // If the thumbnail is null, the main image URL is loaded instead. If both are null,
        // ImageLoader receives null.
        ImageLoader.loadImage(picture, model.getThumbnail() != null ? model.getThumbnail() : model.getMainImage());
        time.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
