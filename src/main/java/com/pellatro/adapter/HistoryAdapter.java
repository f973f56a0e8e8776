/*
 * Fills the chat list's rows from HistoryItem objects handed over by setHistoryItems. Each row
 * shows the name and the unread count, which is hidden when the count is zero. A tap calls
 * onItemClicked, and a long press calls onHideChatClicked on the listener given to the
 * constructor. The views are found with findViewById in the holder, and every call to
 * setHistoryItems redraws the whole list.
 */
package com.pellatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.model.history.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list's rows: the advisor's name and the unread count. A tap opens the chat, a long
 * press offers to hide it.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public interface HistoryItemListener {
        void onHideChatClicked(HistoryItem item);

        void onItemClicked(HistoryItem item);
    }

    private final LayoutInflater inflater;
    private final HistoryItemListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setHistoryItems is called.
     */
    private List<HistoryItem> historyItems = new ArrayList<>();

    public HistoryAdapter(Context context, HistoryItemListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setHistoryItems(List<HistoryItem> items) {
        // Keeps the caller's list itself rather than a copy, so setHistoryItems(null) makes
        // getItemCount throw. notifyDataSetChanged then rebinds every visible row, whatever
        // actually changed.
        historyItems = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryItem item = historyItems.get(position);
        holder.name.setText(item.getName());
        holder.unreadCount.setText(String.valueOf(item.getUnreadCount()));
        // A count of 0 hides the badge. A count of 3 shows the text "3". The text is set before
        // the visibility check, so a hidden badge still holds "0".
        holder.unreadCount.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // The listener is not checked for null, so the constructor's listener must not be null or
        // the first tap throws.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(item));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onHideChatClicked(item);
            // Returning true consumes the long press, so the hide request is not followed by an
            // ordinary click on the same row.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView unreadCount;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_name);
            unreadCount = itemView.findViewById(R.id.text_unread_count);
        }
    }
}
