/*
 * Binds the user's missed-request row, showing the message text and time. Its button posts a
 * ChatMissedClickEvent on the default EventBus, which asks for a text chat again.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemUserMissedBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.socket.model.ChatType;
import com.pellatro.util.Constants;
import com.pellatro.util.events.chat.ChatMissedClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * A chat request of the user's that the advisor missed; its button asks for a chat again.
 */
public class UserMissedHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_user_missed;

    private final ItemUserMissedBinding binding;

    public UserMissedHolder(View view) {
        super(view);
        binding = ItemUserMissedBinding.bind(view);
        // The click listener is set once in the constructor and does not depend on the bound
        // message. Every tap posts ChatType.TEXT, and whichever subscriber is registered on the
        // default EventBus handles it.
        binding.textButton.setOnClickListener(v -> EventBus.getDefault().post(new ChatMissedClickEvent(ChatType.TEXT)));
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.textMessage.setText(model.getMessage());
        // A null UTC value gives an empty time string.
        binding.textTime.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
