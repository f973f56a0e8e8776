/*
 * Row holder for the first-chat recommendation layout; it only inflates that layout and takes
 * nothing from the message.
 */
package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.model.history.HistoryMessage;

public class ChatInitiationHolder extends AbstractChatViewHolder<HistoryMessage> {
    @LayoutRes
    public static final int LAYOUT = R.layout.layout_first_chat_recommendation;
    public ChatInitiationHolder(View view) {
        super(view);
    }

    /**
     * Left empty because the layout shows the same content for every message.
     */
    @Override
    public void bind(HistoryMessage model) {

    }
}
