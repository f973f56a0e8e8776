/*
 * Binds a tip row with the tip's message text and the time it was given.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatTipBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * A tip the user gave the advisor.
 */
public class ChatTipHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_tip;

    private final ItemChatTipBinding binding;

    public ChatTipHolder(View view) {
        super(view);
        binding = ItemChatTipBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.textMessage.setText(model.getMessage());
        // The time stays blank when getUtc is null, so the message's millisecond date is only read
        // when a UTC value exists.
        binding.textTime.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
