/*
 * Holds the views of one expert row in a RecyclerView list and turns call/chat and private-button
 * clicks into callbacks that carry the row's adapter position. The listener is kept through a weak
 * reference, so the holder does not keep it alive, and clicks are dropped once it has been
 * collected.
 */
package com.pellatro.fragment.experts_busy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.ChatType;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.FlaggedAvatar;
import com.pellatro.ui.views.SimpleRatingBar;

import java.lang.ref.WeakReference;

public class ExpertUnreachableHolder extends RecyclerView.ViewHolder implements CallChatButtons.OnButtonsClickListener {

    private WeakReference<OnButtonsClickListener> listenerRef = new WeakReference<>(null);
    public CallChatButtons callChatButtons;
    public TextView title;
    public TextView status;
    public TextView category;
    public TextView description;
    public TextView tvReviewsCount;
    public SimpleRatingBar rating;
    public FlaggedAvatar flaggedAvatar;
    public View content;
    public CardView cardView;
    public LinearLayout parent;
    public TextView textCoupon;

    public ExpertUnreachableHolder(View itemView, OnButtonsClickListener listener) {
        super(itemView);
        listenerRef = new WeakReference<>(listener);
        callChatButtons = (CallChatButtons) itemView.findViewById(R.id.call_chat_buttons);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        status = (TextView) itemView.findViewById(R.id.tv_status);
        category = (TextView) itemView.findViewById(R.id.tv_category);
        description = (TextView) itemView.findViewById(R.id.tv_description);
        tvReviewsCount = (TextView) itemView.findViewById(R.id.tv_reviews_count);
        rating = (SimpleRatingBar) itemView.findViewById(R.id.rating_bar);
        flaggedAvatar = (FlaggedAvatar) itemView.findViewById(R.id.flagged_avatar);
        content = itemView.findViewById(R.id.content);
        parent = (LinearLayout) itemView.findViewById(R.id.parent);

        // Limits the title to one line whatever the layout says.
        title.setSingleLine();
    }

    @Override
    public void onButtonCallChatClicked(ChatType type, View view) {
        final OnButtonsClickListener listener = listenerRef.get();
        // Skips the callback when the listener is gone or the holder has no position, as after its
        // item is removed or before layout; otherwise the current position is forwarded.
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            listener.onButtonCallChatClicked(type, view, getAdapterPosition());
    }

    @Override
    public void onButtonPrivateClicked(View view) {
        final OnButtonsClickListener listener = listenerRef.get();
        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            listener.onButtonPrivateClicked(view, getAdapterPosition());
    }

    /**
     * Receiver for this holder's clicks: the same callbacks as the buttons', with the adapter
     * position appended so the receiver knows which row was clicked.
     */
    public interface OnButtonsClickListener {
        void onButtonCallChatClicked(ChatType type, View view, int position);

        void onButtonPrivateClicked(View view, int position);
    }
}
