/*
 * Binds a review row: a star rating, the review text and a formatted date, all read from a
 * HistoryMessage.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatReviewBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * The review the user left after a session: its stars and text.
 */
public class ChatReviewHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_review;

    private final ItemChatReviewBinding binding;

    public ChatReviewHolder(View view) {
        super(view);
        binding = ItemChatReviewBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        // A null rating falls back to 0f, which shows empty stars instead of failing on unboxing.
        binding.rating.setRating(model.getRating() != null ? model.getRating() : 0f);
        binding.textReview.setText(model.getMessage());
        // A null UTC value leaves the date blank, and getDateInMillis is then never called.
        // Otherwise the date is formatted with the shared abbreviated-month, no-year pattern.
        binding.textDate.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
