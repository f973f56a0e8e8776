/*
 * Shows an expert's private message templates as selectable rows. Each row has the user's avatar,
 * the message text with its date placeholders replaced and clickable parts added, and a radio
 * button. Selection lives in the PrivateMessage objects themselves: selectMessage and
 * setTextMessageFromResponse select the rows whose id matches, clear the rest and rebind
 * everything. Binding dims unselected rows only while some row is selected. Row clicks report to
 * the OnPrivateMessageItemClickListener, which is also passed to the clickable text. The portrait
 * or landscape row layout is chosen from the landscape flag when view holders are created.
 */
package com.pellatro.activity.experts_settings;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.model.offline.PrivateMessagesSettingsResponse;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.privates.OnPrivateMessageItemClickListener;
import com.pellatro.util.privates.PrivateMessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpertPrivateMessagesAdapter extends RecyclerView.Adapter<ExpertPrivateMessagesAdapter.PrivateMessageViewHolder> {

    private Context context;
    private OnPrivateMessageItemClickListener listener;
    /**
     * Raw list holding PrivateMessage items. It may be null after the constructor or setItems, and
     * the methods below check for that before iterating.
     */
    private List messages = new ArrayList();
    /**
     * Read only when holders are created and bound, so setOrientationLand must be called before
     * rows are created for the layout choice to apply.
     */
    private boolean landscape;


    public ExpertPrivateMessagesAdapter(Context context, List<PrivateMessage> list, OnPrivateMessageItemClickListener listener) {
        this.context = context;
        // The caller's list reference is stored, not copied, so it shares items and selection
        // flags with the caller.
        this.messages = list;
        this.listener = listener;
    }

    public List<PrivateMessage> getItems() {
        return messages;
    }

    public void setItems(List<PrivateMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Applies a saved settings response. The row whose id equals the response's message id gets
     * the response's time map and is selected, the listener is told about it with checkedBtnPos,
     * and every other row is deselected. The returned list holds new PrivateMessage objects
     * carrying only the id, plus a copy of the time map for the matching row. Example: for rows
     * with ids 4 and 9 and a response for 9, the result is [id 4, id 9 with copied map], and row 9
     * is selected.
     */
    public List<PrivateMessage> setTextMessageFromResponse(PrivateMessagesSettingsResponse responseList, int checkedBtnPos) {
        if (messages == null) {
            return null;
        }

        List<PrivateMessage> updatedMessages = new ArrayList<>();
        for (PrivateMessage message : (List<PrivateMessage>) messages) {
            PrivateMessage updatedMessage = new PrivateMessage();
            updatedMessage.setId(message.getId());

            if (responseList.getMessageId().intValue() == message.getId()) {
                message.setTimeMap(responseList.getTimeMap());
                message.setSelected(true);

                HashMap<String, String> updatedTimeMap = responseList.getTimeMap();
                // The copy keeps the returned object's map separate from the one now set on the
                // adapter's message, in the source map's iteration order.
                HashMap<String, String> copyMap = new LinkedHashMap<>(updatedTimeMap);
                updatedMessage.setTimeMap(copyMap);

                listener.onSelectClicked(message, checkedBtnPos);
            } else {
                message.setSelected(false);
            }

            updatedMessages.add(updatedMessage);
        }

        // One full rebind so every row's alpha and radio button reflect the new selection.
        notifyDataSetChanged();

        return updatedMessages;
    }

    /**
     * Returns the first selected message in list order, or null when none is selected or the list
     * is null.
     */
    public PrivateMessage getSelectedItem() {
        if (messages == null) {
            return null;
        }

        for (PrivateMessage message : (List<PrivateMessage>) messages) {
            if (message.isSelected()) return message;
        }

        return null;
    }

    /**
     * Selects each message whose id equals messageId and clears all others. An unknown id leaves
     * nothing selected, which returns every row to full opacity on the next bind.
     */
    public void selectMessage(int messageId) {
        if (messages == null) {
            return;
        }

        for (PrivateMessage message : (List<PrivateMessage>) messages) {
            if (message.getId() == messageId) {
                message.setSelected(true);
            } else {
                message.setSelected(false);
            }
        }

        notifyDataSetChanged();
    }

    public void setOrientationLand(boolean land) {
        landscape = land;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0 ;
    }

    @Override
    public PrivateMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(landscape
                                ? R.layout.item_expert_private_message_land
                                : R.layout.item_expert_private_message_port,
                        parent, false);

        return new PrivateMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrivateMessageViewHolder holder, int position) {
        PrivateMessage message = (PrivateMessage) messages.get(position);

        // Every row shows the current user's avatar, not a separate one per message.
        ImageLoader.loadImageWithBorder(holder.avatarImage, SharedPreferenceHelper.getUserAvatar(context));
        // Needed so the clickable spans added below receive taps.
        holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        String fullText = message.getMessage();

        // The placeholder map is built once and cached on the message, so later binds reuse the
        // same values unless a response replaces them.
        if (message.getTimeMap() == null) {
            HashMap<String, String> dateTimeMap = PrivateMessageUtils.setupPlaceholdersMap(fullText, context);
            message.setTimeMap(dateTimeMap);
        }

        fullText = PrivateMessageUtils.replaceDates(message.getTimeMap(), fullText);

        CharSequence spanned = PrivateMessageUtils.addClickablePart(fullText, message, position, listener, true, isNoneSelected());
        holder.messageText.setText(spanned, TextView.BufferType.SPANNABLE);

        // Dim unselected items only while some message is selected
        if (message.isSelected()) {
            if (!isNoneSelected()) setItemAlpha(holder, 1.0f);
            holder.selectRadio.setChecked(true);

        } else {
            // Example: with three rows and the second one selected, rows one and three get alpha
            // 0.6; with nothing selected, all three stay at 1.0.
            setItemAlpha(holder, isNoneSelected() ? 1.0f : 0.6f);
            holder.selectRadio.setChecked(false);
        }

        if (!landscape && position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the whole list on each call; it returns true for an empty list and false for a null
     * one.
     */
    private boolean isNoneSelected() {
        if (messages == null) {
            return false;
        }

        boolean isNoneMessageSelected = true;
        for (PrivateMessage message : (List<PrivateMessage>) messages) {
            if (message.isSelected()) isNoneMessageSelected = false;
        }

        return isNoneMessageSelected;
    }

    private void setItemAlpha(PrivateMessageViewHolder holder, float alpha) {
        holder.messageText.setAlpha(alpha);
        holder.avatarImage.setAlpha(alpha);
        holder.selectRadio.setAlpha(alpha);
    }


    class PrivateMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        TextView messageText;
        ImageView avatarImage;
        RadioButton selectRadio;
        
        View divider;

        PrivateMessageViewHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            selectRadio = itemView.findViewById(R.id.rb_select);
            
            divider = itemView.findViewById(R.id.divider);

            LinearLayout container = itemView.findViewById(R.id.container);
            container.setOnClickListener(this);
            messageText.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            selectRadio.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks on the container, text, avatar and radio button all land here and report the
            // message at the holder's current layout position.
            int position = getLayoutPosition();
            PrivateMessage message = (PrivateMessage) messages.get(position);
            listener.onSelectClicked(message, position);
        }
    }
}
