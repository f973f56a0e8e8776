/*
 * Binds private message templates into rows with clickable text and a send button. Each row's time
 * placeholders come from the message's time map, which is built on the first bind and substituted
 * into the text on later binds; for users with the expert role the send button is enabled only
 * once every value in that map is set. Send taps report the message id, position and advisor id to
 * the click listener.
 */
package com.pellatro.fragment.private_messages;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.privates.OnPrivateMessageItemClickListener;
import com.pellatro.util.privates.PrivateMessageUtils;

import java.util.List;

public class PrivateMessagesAdapter extends RecyclerView.Adapter<PrivateMessagesAdapter.MessageViewHolder> {

    private Context context;
    private List<PrivateMessage> items;
    private OnPrivateMessageItemClickListener listener;
    /**
     * Passed unchanged with every send callback.
     */
    private long advisorId;

    public PrivateMessagesAdapter(Context context, List<PrivateMessage> items, OnPrivateMessageItemClickListener listener, long advisorId) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.advisorId = advisorId;
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_private_message, parent, false);
        return new MessageViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {

        PrivateMessage message = items.get(position);

        // Lets taps on the clickable spans added below reach their click handlers.
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        String processedMessage = message.getMessage();

        // The first bind only builds and stores the map and shows the raw text; from the next bind
        // on, the stored values replace the placeholders in the text.
        if(message.getTimeMap() == null) {
            message.setTimeMap(PrivateMessageUtils.setupPlaceholdersMap(message.getMessage(), context));
        } else {
            processedMessage = PrivateMessageUtils.replaceDates(message.getTimeMap(), processedMessage);
        }

        holder.messageText.setText(
                PrivateMessageUtils.addClickablePart(processedMessage, message, position, listener, false, false),
                TextView.BufferType.SPANNABLE);

        // Roles other than expert can always send; for experts a missing map or any unset value
        // disables the button.
        if (SharedPreferenceHelper.getUserRole(ZodiacApplication.get()) == UserRole.EXPERT.value()) {

            if (message.getTimeMap() != null && PrivateMessageUtils.areAllValuesSet(message.getTimeMap(), context)) {
                holder.sendButton.setEnabled(true);
            } else {
                holder.sendButton.setEnabled(false);
            }

        } else {
            holder.sendButton.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // The fragment creates this adapter with a null list, so a null list counts as empty.
        if (items == null)
            return 0;
        return items.size();
    }

    /**
     * Returns the live list itself; the fragment edits time maps and selection flags in it
     * directly.
     */
    public List<PrivateMessage> getItems() {
        return items;
    }

    public void setItems(List<PrivateMessage> items) {
        // Swaps in the list by reference and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    class MessageViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView messageText;
        Button sendButton;

        MessageViewHolder(View v) {
            super(v);
            messageText = (TextView) v.findViewById(R.id.text_message);
            sendButton = (Button) v.findViewById(R.id.button_send);
            sendButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position is used to look up the message, so the tapped row's current item
            // is sent.
            int position = getLayoutPosition();
            PrivateMessage message = items.get(position);

            switch (view.getId()) {
                case R.id.button_send:
                    if(listener != null) {
                        listener.onSendClicked(message.getId(), position, advisorId);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
