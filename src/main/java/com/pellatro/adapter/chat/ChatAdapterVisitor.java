/*
 * Drives the chat RecyclerView over a message list that the caller supplies and that is changed in
 * place, so getElements hands back that same list. View types are the layout ids each message
 * reports through the type factory. onCreateViewHolder inflates that id, the factory wraps the
 * view in a matching holder, and the holder binds the message. The methods that append messages
 * recompute the "first of group" flag only for the newest message, while checkFirstInAll walks the
 * whole list. The remaining methods find messages by id, mid, coupon id or product id, change
 * their state, and notify the affected rows.
 */
package com.pellatro.adapter.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.adapter.chat.holder.AbstractChatViewHolder;
import com.pellatro.model.history.HistoryMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatAdapterVisitor extends RecyclerView.Adapter<AbstractChatViewHolder> {

    private final ChatTypeFactory typeFactory;
    /**
     * The caller's list, held by reference, so every change made here is visible to that caller.
     */
    private final List<HistoryMessage> messages;

    public ChatAdapterVisitor(List<HistoryMessage> messages, ChatTypeFactory typeFactory) {
        this.messages = messages;
        this.typeFactory = typeFactory;
    }

    /**
     * After an append only the last message's flag is refreshed; earlier messages keep the flags
     * they had.
     */
    private void updateLastFirst() {
        if (messages.size() > 1)
            updateFirstFlag(messages.size() - 1);
    }

    // Marks the message as the first of a group when its type or sender differs from the previous one.
    private void updateFirstFlag(int p) {
        // Requires p of at least 1, since it reads the previous message. When p is 1, the very
        // first message is also marked first.
        HistoryMessage previousMessage = messages.get(p - 1);
        HistoryMessage currentMessage = messages.get(p);
        if (p - 1 == 0) {
            previousMessage.setFirst(true);
        }
        // A type or sender change counts only when both messages have that field set. Even then
        // the flag is withheld when the previous message has type 15 or the current one has type
        // 4. For example, types 127 then 129 with the same sender mark the second message first,
        // while 127 then 4 do not.
        if (((previousMessage.getType() != null && currentMessage.getType() != null &&
                previousMessage.getType().intValue() != currentMessage.getType().intValue()) ||
                (previousMessage.getMe() != null && currentMessage.getMe() != null &&
                        previousMessage.getMe().intValue() != currentMessage.getMe().intValue())) &&
                !Integer.valueOf(15).equals(previousMessage.getType()) && !Integer.valueOf(4).equals(currentMessage.getType())) {
            messages.get(p).setFirst(true);
        } else {
            messages.get(p).setFirst(false);
        }

        // Each call notifies its own row, so checkFirstInAll issues one change for every message
        // after the first.
        notifyItemChanged(p);
    }

    private void setAllShow(boolean show) {
        for (HistoryMessage message : messages)
            message.setShow(show);
    }

    /**
     * Sorts newest first and then reverses, leaving the list oldest first: dates 3, 1, 2 become 3,
     * 2, 1 and then 1, 2, 3.
     */
    private void sortByDate(@NonNull List<HistoryMessage> messages) {
        Collections.sort(messages, new Comparator<HistoryMessage>() {
            @Override
            public int compare(HistoryMessage m1, HistoryMessage m2) {
                return m2.getDateCreate().compareTo(m1.getDateCreate());
            }
        });
        Collections.reverse(messages);
    }

    public void addItem(HistoryMessage message) {
        messages.add(message);
        String messageText = "" + message;
        notifyItemInserted(messages.size() - 1);
        // The insert is notified before the flag update, which then notifies the same row as
        // changed.
        updateLastFirst();
    }

    public void addItems(List<HistoryMessage> messages) {
        int countDiff = 0;
        int p = this.messages.size();
        for (HistoryMessage historyMessage : messages) {
            // Duplicates are skipped through contains, so equality follows HistoryMessage's
            // equals, and each check scans the whole current list.
            if (!this.messages.contains(historyMessage)) {
                this.messages.add(historyMessage);
                countDiff++;
            }
        }
        // New messages always land after the old end, so the range starts at the old size and
        // spans only the messages actually added, which may be zero.
        notifyItemRangeInserted(p, countDiff);
        updateLastFirst();
    }

    public void applyCoupon(int couponId) {
        for (int i = 0; i < messages.size(); i++) {
            // Only the first type-4 message with this coupon id gets status 1; the null check runs
            // before the comparison so a missing type is never unboxed.
            if (messages.get(i).getType() != null && messages.get(i).getType() == 4 &&
                    messages.get(i).getCouponId() == couponId) {
                messages.get(i).setStatus(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Recomputes the flag for each message from index 1 on; index 0 is set through the case where
     * p is 1.
     */
    public void checkFirstInAll() {
        if (messages.size() > 1) {
            for (int i = 1; i < messages.size(); i++) {
                updateFirstFlag(i);
            }
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<HistoryMessage> getElements() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message picks its own view type through the factory, which yields a layout resource
        // id that onCreateViewHolder inflates.
        return messages.get(position).type(typeFactory);
    }

    public List<HistoryMessage> getNotDeliveredMessages() {
        List<HistoryMessage> historyMessages = new ArrayList<>();
        for (HistoryMessage historyMessage : messages) {
            // Pending outgoing messages are those that have a mid and have none of the seen,
            // delivered or read flags set. The result is ordered oldest first.
            if (!TextUtils.isEmpty(historyMessage.getMid()) &&
                    !historyMessage.isSeen() &&
                    !historyMessage.isDelivered() &&
                    !historyMessage.isRead() && historyMessage.isOutgoing()) {
                historyMessages.add(historyMessage);
            }
        }

        sortByDate(historyMessages);

        return historyMessages;
    }

    public List<HistoryMessage> getNotPaidServices() {
        List<HistoryMessage> notPaidServices = new ArrayList<>();
        for (HistoryMessage historyMessage : messages) {
            // Collects type 6 messages whose product box exists and is not yet paid.
            if (historyMessage.getType() != null &&
                    historyMessage.getType() == 6 &&
                    historyMessage.getProductBox() != null) {
                if (!historyMessage.getProductBox().isPaid()) {
                    notPaidServices.add(historyMessage);
                }
            }
        }
        return notPaidServices;
    }

    public void readMessage(int messageId) {
        for (int i = 0; i < messages.size(); i++) {
            // Only the first message with this id is marked read; a null id is skipped before
            // unboxing.
            if (messages.get(i).getId() != null &&
                    messages.get(i).getId() == messageId) {
                messages.get(i).setIsRead(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setItemDelivered(String mid) {
        for (int i = 0; i < messages.size(); i++) {
            // Matches the first message whose mid equals the given one; messages without a mid are
            // passed over.
            if (!TextUtils.isEmpty(messages.get(i).getMid()) &&
                    messages.get(i).getMid().equals(mid)) {
                messages.get(i).setDelivered(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setSeen() {
        for (HistoryMessage historyMessage : messages) {
            // Only delivered messages become seen, yet every row is notified as changed.
            if (historyMessage.isDelivered()) {
                historyMessage.setSeen(true);
            }
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setServiceInProcess(int prId, boolean inProcess) {
        for (int i = 0; i < messages.size(); i++) {
            HistoryMessage historyMessage = messages.get(i);
            // Stops at the first message whose product box has this product id.
            if (historyMessage.getProductBox() != null &&
                    historyMessage.getProductBox().getPrId() == prId) {
                historyMessage.getProductBox().setInProcess(inProcess);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setServicePaid(int prId) {
        for (int i = 0; i < messages.size(); i++) {
            HistoryMessage historyMessage = messages.get(i);
            // Same lookup as setServiceInProcess, but it marks the product box paid.
            if (historyMessage.getProductBox() != null &&
                    historyMessage.getProductBox().getPrId() == prId) {
                historyMessage.getProductBox().setPaid(true);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void showTime(boolean show) {
        if (show)
            setAllShow(true);
        else
            setAllShow(false);
        // Every row's time visibility changes, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void updateList(List<HistoryMessage> list) {
        // Clears and refills the same list object rather than swapping references, so the caller's
        // list follows the new contents.
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void updateServices(List<HistoryMessage> messages) {
        boolean updated = false;
        // Copies the product box onto every existing message with the same id, not just the first,
        // and skips existing messages without an id. The full redraw happens only when at least
        // one match was found.
        for (HistoryMessage historyMessage1 : messages) {
            for (HistoryMessage historyMessage2 : this.messages) {
                if (historyMessage2.getId() != null &&
                        historyMessage1.getId().intValue() == historyMessage2.getId().intValue()) {
                    historyMessage2.setProductBox(historyMessage1.getProductBox());
                    updated = true;
                }
            }
        }
        if (updated)
            notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractChatViewHolder abstractChatViewHolder, int position) {
        abstractChatViewHolder.bind(messages.get(position));
    }

    @NonNull
    @Override
    public AbstractChatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int viewCode) {
        // viewCode is a layout resource id from getItemViewType, so it is inflated directly before
        // the factory picks the holder for it.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewCode, viewGroup, false);
        return typeFactory.createViewHolder(view, viewCode);
    }
}
