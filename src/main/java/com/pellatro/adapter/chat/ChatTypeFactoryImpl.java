/*
 * Maps chat message types to row layouts and maps row layouts back to view holders, the two halves
 * ChatAdapterVisitor relies on. type turns a message's numeric type into a layout resource id,
 * which serves as the RecyclerView view type. createViewHolder then receives the inflated view
 * together with that id and picks the holder class for it. For instance, type 129 maps to
 * item_chat_incoming, which yields an IncomingHolder. A type without a case falls back to
 * item_chat_unsupported, and a layout id without a case yields an UnsupportedMessageHolder.
 */
package com.pellatro.adapter.chat;

import android.view.View;

import com.pellatro.R;
import com.pellatro.adapter.chat.holder.AbstractChatViewHolder;
import com.pellatro.adapter.chat.holder.CallEndHolder;
import com.pellatro.adapter.chat.holder.ChatInitiationHolder;
import com.pellatro.adapter.chat.holder.ChatReviewHolder;
import com.pellatro.adapter.chat.holder.ChatSeparatorHolder;
import com.pellatro.adapter.chat.holder.ChatTipHolder;
import com.pellatro.adapter.chat.holder.ExpertMissedHolder;
import com.pellatro.adapter.chat.holder.ExpertProductHolder;
import com.pellatro.adapter.chat.holder.IncomingCouponHolder;
import com.pellatro.adapter.chat.holder.IncomingHolder;
import com.pellatro.adapter.chat.holder.IncomingPictureHolder;
import com.pellatro.adapter.chat.holder.OutgoingCouponHolder;
import com.pellatro.adapter.chat.holder.OutgoingHolder;
import com.pellatro.adapter.chat.holder.OutgoingPictureHolder;
import com.pellatro.adapter.chat.holder.SystemMessageHolder;
import com.pellatro.adapter.chat.holder.UnsupportedMessageHolder;
import com.pellatro.adapter.chat.holder.UserMissedHolder;
import com.pellatro.adapter.chat.holder.UserProductHolder;
import com.pellatro.model.history.HistoryMessageType;

public class ChatTypeFactoryImpl implements ChatTypeFactory {

    /**
     * Switches on layout ids, so each case pairs one layout with the holder written for it;
     * item_chat_unsupported has no case of its own and reaches the fallback.
     */
    @Override
    public AbstractChatViewHolder createViewHolder(View view, int type) {
        switch (type) {
            case R.layout.item_chat_incoming:
                return new IncomingHolder(view);
            case R.layout.item_chat_outgoing:
                return new OutgoingHolder(view);
            case R.layout.item_picture_incoming:
                return new IncomingPictureHolder(view);
            case R.layout.item_picture_outgoing:
                return new OutgoingPictureHolder(view);
            case R.layout.item_chat_system:
                return new SystemMessageHolder(view);
            case R.layout.layout_first_chat_recommendation:
                return new ChatInitiationHolder(view);
            case R.layout.item_chat_review:
                return new ChatReviewHolder(view);
            case R.layout.item_chat_tip:
                return new ChatTipHolder(view);
            case R.layout.item_chat_call_end:
                return new CallEndHolder(view);
            case R.layout.item_coupon_incoming:
                return new IncomingCouponHolder(view);
            case R.layout.item_coupon_outgoing:
                return new OutgoingCouponHolder(view);
            case R.layout.item_expert_missed:
                return new ExpertMissedHolder(view);
            case R.layout.item_user_missed:
                return new UserMissedHolder(view);
            case R.layout.item_chat_separator:
                return new ChatSeparatorHolder(view);
            case R.layout.item_product_user:
                return new UserProductHolder(view);
            case R.layout.item_product_expert:
                return new ExpertProductHolder(view);
        }

        // Also reached for android.R.layout.simple_list_item_1, which type returns for several
        // codes, so those rows are inflated from that platform layout and shown through
        // UnsupportedMessageHolder.
        return new UnsupportedMessageHolder(view);
    }

    @Override
    public int type(HistoryMessageType item) {
        // Several codes share a layout: 11, 12 and 13 all become a separator row, 7 and 16 a
        // system row, and incoming and outgoing text have three codes each.
        switch (item.type) {
            case 8:
            case 3:
            case 4:
                // Codes 3, 4, 6, 8, 15 and 17 map to the platform simple_list_item_1 layout, which
                // createViewHolder treats as unsupported.
                return android.R.layout.simple_list_item_1;
            case 15:
                return android.R.layout.simple_list_item_1;
            case 9:
                return R.layout.item_chat_tip;
            case 16:
            case 7:
                return R.layout.item_chat_system;
            case 142:
                return R.layout.layout_first_chat_recommendation;
            case 5:
                return R.layout.item_chat_review;
            case 6:
                return android.R.layout.simple_list_item_1;
            case 14:
                return R.layout.item_chat_call_end;
            case 11:
            case 13:
            case 12:
                return R.layout.item_chat_separator;
            case 17:
                return android.R.layout.simple_list_item_1;
            case 126:
                return R.layout.item_product_expert;
            case 125:
                return R.layout.item_product_user;
            case 133:
                return R.layout.item_coupon_incoming;
            case 134:
                return R.layout.item_coupon_outgoing;
            case 136:
                return R.layout.item_picture_outgoing;
            case 135:
                return R.layout.item_picture_incoming;
            case 132:
                return R.layout.item_user_missed;
            case 131:
                return R.layout.item_expert_missed;
            case 130:
                return R.layout.item_chat_outgoing;
            case 129:
                return R.layout.item_chat_incoming;
            case 128:
                return R.layout.item_chat_outgoing;
            case 127:
                return R.layout.item_chat_incoming;
            case 124:
                return R.layout.item_chat_outgoing;
            case 123:
                return R.layout.item_chat_incoming;
        }

        // Any other code renders with the unsupported layout and its holder.
        return R.layout.item_chat_unsupported;
    }
}
