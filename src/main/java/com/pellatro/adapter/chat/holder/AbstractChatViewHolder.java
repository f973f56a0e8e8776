package com.pellatro.adapter.chat.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A chat row's holder, bound to one message.
 */
public abstract class AbstractChatViewHolder<T> extends RecyclerView.ViewHolder {

    public AbstractChatViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
