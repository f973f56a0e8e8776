package com.pellatro.adapter.chat.holder;

import android.view.View;
import android.widget.TextView;

import com.pellatro.model.history.HistoryMessage;

/**
 * A message this version shows no layout of its own for; a simple_list_item_1 row shows its text.
 */
public class UnsupportedMessageHolder extends AbstractChatViewHolder<HistoryMessage> {

    private final TextView text;

    public UnsupportedMessageHolder(View view) {
        super(view);
        text = view.findViewById(android.R.id.text1);
    }

    @Override
    public void bind(HistoryMessage model) {
        if (text != null) text.setText(model.getMessage());
    }
}
