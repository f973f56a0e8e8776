/*
 * Binds the user's own text message: the text, the time, and a status icon that statusIcon picks
 * from the message's flags.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatOutgoingBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * The user's own text message with its mark: sent, delivered to the opponent, or read.
 */
public class OutgoingHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_outgoing;

    private final ItemChatOutgoingBinding binding;

    public OutgoingHolder(View view) {
        super(view);
        binding = ItemChatOutgoingBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.tvMessage.setText(model.getMessage());
        // The name, the reply preview and the retry label are hidden on every bind. A recycled
        // holder therefore never keeps them visible.
        binding.tvOpponentName.setVisibility(View.GONE);
        binding.clRepliedMessage.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.GONE);
        binding.tvTime.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
        binding.ivStatus.setImageResource(statusIcon(model));
    }

    /**
     * The flags are checked from strongest to weakest. Read or seen gives the read icon.
     * Otherwise, delivered gives the delivered icon. Otherwise, a message that has an id shows as
     * sent, and one without an id shows as still sending.
     */
    static int statusIcon(HistoryMessage model) {
        if (model.isRead() || model.isSeen()) return R.drawable.ic_message_read;
        if (model.isDelivered()) return R.drawable.ic_message_delivered;
        return model.getId() != null ? R.drawable.ic_message_sent : R.drawable.ic_message_sending;
    }
}
