package com.pellatro.adapter.chat;

import android.view.View;

import com.pellatro.adapter.chat.holder.AbstractChatViewHolder;
import com.pellatro.model.history.HistoryMessageType;

/**
 * Chooses a chat row's layout from its message type, and the holder for an inflated layout.
 */
public interface ChatTypeFactory {

    int type(HistoryMessageType item);

    AbstractChatViewHolder createViewHolder(View view, int type);
}
