/*
 * Shows a list of fixed message texts, each in a single TextView row. A tap passes the tapped text
 * to the listener. The listener and the list are both set once by the constructor, and there is no
 * setter or notify call. The rows therefore reflect the list as it stood when the RecyclerView
 * last asked for them.
 */
package com.pellatro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;

import java.util.List;

/**
 * Messages a client without chats may send the proposed advisor: a tap hands the text on.
 */
public class SuggestedMessagesAdapter extends RecyclerView.Adapter<SuggestedMessagesAdapter.ViewHolder> {

    public interface SuggestedItemListener {
        void onItemClicked(String item);
    }

    private final SuggestedItemListener listener;
    private final List<String> messages;

    public SuggestedMessagesAdapter(SuggestedItemListener listener, List<String> messages) {
        this.listener = listener;
        // The caller's list is kept as it is. Changing it afterwards needs a notify call from
        // outside this class, or the row count and content drift apart.
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires item_chat_suggested_message's root view to be a TextView. Any other
        // root throws ClassCastException here.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_suggested_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String message = messages.get(position);
        holder.text.setText(message);
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
