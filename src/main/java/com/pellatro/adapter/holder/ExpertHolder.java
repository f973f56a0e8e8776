/*
 * Holds one expert list row in a RecyclerView: profile texts, rating, avatar, coupon, call/chat
 * buttons and an inline video area with player, thumbnail and controls. The constructor looks up
 * every view once and keeps the click listener weakly. It receives call/chat and private-button
 * clicks through CallChatButtons.OnButtonsClickListener. It forwards each click to its own
 * OnButtonsClickListener with the row's adapter position added, so the receiver knows which expert
 * was tapped.
 */
package com.pellatro.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pellatro.socket.model.ChatType;
import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.FlaggedAvatar;
import com.pellatro.ui.views.SimpleRatingBar;

import java.lang.ref.WeakReference;

public class ExpertHolder extends RecyclerView.ViewHolder implements CallChatButtons.OnButtonsClickListener {
    public CallChatButtons callChatButtons;
    public TextView title;
    public TextView status;
    public TextView category;
    public TextView description;
    public TextView tvReviewsCount;
    public SimpleRatingBar rating;
    public FlaggedAvatar flaggedAvatar;
    public View content;
    public LinearLayout parent;
    public CardView cardView;
    public TextView textCoupon;

    public PlayerView playerView;
    public ImageView imageThumbnail;
    public ImageView image_thumbnail_gradient;
    public ViewGroup layoutVideo;
    public ProgressBar progressBar;
    public ImageButton imageVideo;
    public ImageButton imageFullscreen;

    /**
     * The weak reference keeps this holder from holding the listener alive. Once the listener is
     * collected, clicks are dropped quietly.
     */
    private WeakReference<OnButtonsClickListener> listenerRef = new WeakReference<>(null);

    public ExpertHolder(@NonNull View itemView, OnButtonsClickListener listener) {
        super(itemView);

        listenerRef = new WeakReference<>(listener);
        callChatButtons = itemView.findViewById(R.id.call_chat_buttons);
        title = itemView.findViewById(R.id.tv_title);
        title.setSingleLine();
        status = itemView.findViewById(R.id.tv_status);
        category = itemView.findViewById(R.id.tv_category);
        description = itemView.findViewById(R.id.tv_description);
        tvReviewsCount = itemView.findViewById(R.id.tv_reviews_count);
        title.setSingleLine();
        rating = itemView.findViewById(R.id.rating_bar);
        flaggedAvatar = itemView.findViewById(R.id.flagged_avatar);
        content = itemView.findViewById(R.id.content);
        parent = itemView.findViewById(R.id.parent);
        cardView = itemView.findViewById(R.id.card_view);
        textCoupon = itemView.findViewById(R.id.text_coupon);

        playerView = itemView.findViewById(R.id.player_view);
        imageThumbnail = itemView.findViewById(R.id.image_thumbnail);
        image_thumbnail_gradient = itemView.findViewById(R.id.image_thumbnail_gradient);
        layoutVideo = itemView.findViewById(R.id.video_layout);
        progressBar = itemView.findViewById(R.id.progress_video);
        imageVideo  = itemView.findViewById(R.id.image_play);
        imageFullscreen = itemView.findViewById(R.id.image_button_full_screen);

        // Stops the player controls from appearing on their own when playback starts or ends, so
        // they show only on user interaction.
        playerView.setControllerAutoShow(false);
    }

    @Override
    public void onButtonCallChatClicked(ChatType chatType, View view) {
        // Forwarding requires both a live listener and a valid position. getAdapterPosition
        // returns NO_POSITION while the row is being removed or the adapter has pending updates,
        // and such clicks are ignored.
        OnButtonsClickListener listener = listenerRef.get();
        if (listener != null){
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onButtonCallChatClicked(chatType, view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onButtonPrivateClicked(View view) {
        OnButtonsClickListener listener = listenerRef.get();
        if (listener != null){
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onButtonPrivateClicked(view, getAdapterPosition());
            }
        }
    }

    /**
     * Mirrors CallChatButtons.OnButtonsClickListener but adds the adapter position of the row that
     * was clicked.
     */
    public interface OnButtonsClickListener{
        void onButtonCallChatClicked(ChatType chatType, View view, int position);
        void onButtonPrivateClicked(View view, int position);
    }

}
