/*
 * Binds a missed-request row on the advisor's side: the message text and its time. The layout's
 * button is hidden for good.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.databinding.ItemExpertMissedBinding;
import com.pellatro.model.history.HistoryMessage;
import com.pellatro.util.Constants;

import java.util.Date;

/**
 * A client's chat request the advisor missed, on the advisor's side.
 */
public class ExpertMissedHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.item_expert_missed;

    private final ItemExpertMissedBinding binding;

    public ExpertMissedHolder(View view) {
        super(view);
        binding = ItemExpertMissedBinding.bind(view);
        // The button is hidden once, when the holder is built. bind never touches it again, so it
        // stays hidden for every message this holder later shows.
        binding.textButton.setVisibility(View.GONE);
    }

    @Override
    public void bind(HistoryMessage model) {
        binding.textMessage.setText(model.getMessage());
        // A null UTC value gives an empty time instead of a formatted date.
        binding.textTime.setText(model.getUtc() == null ? ""
                : Constants.DATE_FORMAT_ABBREV_MONTH_NO_YEAR_TIME.format(new Date(model.getDateInMillis())));
    }
}
