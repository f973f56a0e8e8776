/*
 * Binds a separator row that shows the message text and the formatted date of the session
 * boundary.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatSeparatorBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * A line between sessions, with its date.
 */
public class ChatSeparatorHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_separator;

    private final ItemChatSeparatorBinding binding;

    public ChatSeparatorHolder(View view) {
        super(view);
        binding = ItemChatSeparatorBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.textMessage.setText(model.getMessage());
        // A missing UTC value gives an empty date. Any other value goes through getDateInMillis
        // and the shared abbreviated-month format.
        binding.textDate.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
