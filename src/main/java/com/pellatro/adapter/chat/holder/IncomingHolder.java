/*
 * Binds the opponent's text message: the text, the time, and the opponent's name, which is shown
 * only on the first message of a group.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemChatIncomingBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * A text message from the opponent; the opponent's name heads the first of a group.
 */
public class IncomingHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_chat_incoming;

    private final ItemChatIncomingBinding binding;

    public IncomingHolder(View view) {
        super(view);
        binding = ItemChatIncomingBinding.bind(view);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.tvMessage.setText(model.getMessage());
        binding.tvOpponentName.setText(model.getAdvisorName());
        // The name appears only when the message is the first of its group and the name is not
        // null. A follow-up message hides it, even when a name is present.
        binding.tvOpponentName.setVisibility(model.isFirst() && model.getAdvisorName() != null ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
        // The reply preview is always hidden, because this holder never fills it.
        binding.clRepliedMessage.setVisibility(View.GONE);
    }
}
