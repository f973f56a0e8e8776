/*
 * Binds a system notice row with its text and time.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatSystemBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * A notice from the chat itself (session started, ended, balance added ...).
 */
public class SystemMessageHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_system;

    private final ItemChatSystemBinding binding;

    public SystemMessageHolder(View view) {
        super(view);
        binding = ItemChatSystemBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.tvMessage.setText(model.getMessage());
        // A null UTC value leaves the time empty. Otherwise the shared abbreviated-month format is
        // applied to the message's millisecond date.
        binding.tvTime.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
