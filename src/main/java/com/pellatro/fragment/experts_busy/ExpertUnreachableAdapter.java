/*
 * Adapter with a single row type for suggested experts, each row showing avatar, description,
 * rating, review count, category, a fixed free status and call and chat buttons. It keeps its own
 * list, appended by setExperts and emptied by clearItems. Row taps go to the ExpertListener to
 * open a profile; call or chat taps disable the button, mark the expert clicked and go to
 * startCallOrChat, which logs an analytics event and starts a chat or the call progress screen.
 * onResume clears the clicked marks.
 */
package com.pellatro.fragment.experts_busy;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.socket.model.ChatType;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.call.ProgressDialogActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.EventsV2;

import java.util.ArrayList;
import java.util.List;

public class ExpertUnreachableAdapter extends ExpertsAdapter<RecyclerView.ViewHolder>
    implements ExpertUnreachableHolder.OnButtonsClickListener {
    private Context context;
    private String source;
    /**
     * Constant 0, so every row uses the same layout and holder type.
     */
    private final int viewType = 0;
    private List experts;
    private ExpertListener listener;
    private AnalyticsV2 analytics;

    public interface ExpertListener {
        void onOpenProfile(Context context, long id);
    }

    public ExpertUnreachableAdapter(Context context, ExpertListener listener,
                                    String source, AnalyticsV2 analytics) {
        this.listener = listener;
        this.source = source;
        this.analytics = analytics;
        initItems(context);
    }

    private void initItems(Context context) {
        experts = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int i) {
        View view = LayoutInflater.from(parent.
                getContext()).inflate(R.layout.item_advisor_unreachable_suggestion, parent, false);
        final ExpertUnreachableHolder expertHolder = new ExpertUnreachableHolder(view, this);
        expertHolder.callChatButtons.setOnButtonsClickedListener(expertHolder);
        expertHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it follows moved rows;
                // NO_POSITION means the row is being removed or awaits a layout pass, and the tap
                // is dropped.
                int position = expertHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;

                final Context context = ExpertUnreachableAdapter.this.context;
                if (listener != null)
                    listener.onOpenProfile(context, ((Expert) experts.get(position)).getId());
                else openProfile(context, ((Expert) experts.get(position)).getId());
            }
        });
        return expertHolder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindExpert((ExpertUnreachableHolder) holder, position);
    }

    @Override
    public void setExperts(List<Expert> experts) {
        // The experts are added to the adapter's own list, which clearItems, deleteExpert and the
        // clicked flags act on; the caller's list stays as it is.
        this.experts.addAll(experts);
        notifyDataSetChanged();
    }

    private void bindExpert(ExpertUnreachableHolder holder, int position) {
        final Expert expert = (Expert) experts.get(position);
        // Sets the status on the listed Expert object itself on every bind.
        expert.setStatus(1);

        holder.flaggedAvatar.setFlaggedAvatarContent(expert.getAvatarUrl(), expert.getLanguage());

        // If HTML parsing throws, the raw description text is shown instead.
        try {
            holder.description.setText(Html.fromHtml(expert.getShortDescription()));
        } catch (Exception e) {
            holder.description.setText(expert.getShortDescription());
            e.printStackTrace();
        }

        holder.description.setVisibility(View.VISIBLE);
        holder.rating.setRating(expert.getRating());
        holder.tvReviewsCount.setText(String.valueOf(expert.getReviewsCount()));
        holder.title.setText(expert.getName());
        // If reading the category name throws, the view keeps whatever text the recycled holder
        // had before.
        try {
            holder.category.setText(expert.getCategoriesName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.callChatButtons.setTag(position);
        // Every row gets the same free label and online colour.
        holder.status.setText(R.string.free);
        holder.status.setTextColor(context.getColor(R.color.online));
        holder.callChatButtons.triggerLogicButtonSetup(expert, null);
    }

    @Override
    public void onButtonCallChatClicked(ChatType chatType, View view, int position) {
        Context context = this.context;

        switch (chatType) {
            case AUDIO:
                // The pressed button is disabled at once, and the expert is marked clicked and its
                // row rebound before the session starts; onResume clears the marks.
                view.setEnabled(false);
                ((Expert) experts.get(position)).setClicked(true);
                notifyItemChanged(position);
                startCallOrChat(context, ((Expert) experts.get(position)), ChatType.AUDIO);
                break;
            case TEXT:
                view.setEnabled(false);
                ((Expert) experts.get(position)).setClicked(true);
                notifyItemChanged(position);
                startCallOrChat(context, ((Expert) experts.get(position)), ChatType.TEXT);
                break;
            // Other chat types do nothing.
            default: break;
        }
    }

    @Override
    public void onButtonPrivateClicked(View view, int position) {
        // Opens the chat history for the expert at the tapped position, passing along the click
        // source.
        startChatHistory(context, ((Expert) experts.get(position)).getId(),
            ((Expert) experts.get(position)).getName());
    }

    private void startChatHistory(Context context, Long id, String name) {
        ChatHistoryIntentFabric.start(context, source, id, name);
    }

    public void onResume() {
        if (experts == null || experts.isEmpty())
            return;
        // Clears the clicked mark set by the call and chat buttons, then rebinds every row.
        for (Expert expert : (List<Expert>) experts)  expert.setClicked(false);
        notifyDataSetChanged();
    }

    private void openProfile(Context context, long id) {
        this.listener.onOpenProfile(context, id);
    }

    public void deleteExpert(long id) {
        int index = getExpertPosition(id);
        // An unknown id is a no-op; otherwise the first row with that id is removed.
        if (index != -1) {
            experts.remove(index);
            notifyDataSetChanged();
        }
    }

    public int getExpertPosition(long id) {
        int position = -1;
        for (int i = 0; i < experts.size(); i++) {
            // The null check comes first because comparing a Long with a long unboxes it, which
            // throws on null; the comparison is then by numeric value.
            if (((Expert) experts.get(i)).getId() != null &&
                    ((Expert) experts.get(i)).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void clearItems() {
        // No notify here, so the caller must refresh, as ExpertBusyFragment does by calling
        // setExperts right after.
        experts.clear();
    }

    public void startCallOrChat(Context context, Expert expert, ChatType type) {
        // The audio fee is logged for AUDIO and the chat fee for any other type.
        float feeCall = type == ChatType.AUDIO ?
                expert.getFeeCall() : expert.getFeeChat();
        analytics.trackEvent(EventsV2.trackCallChatButton(
            "chat details", source, type, feeCall, expert.getId()
        ));
        Bundle detailsExtras = new Bundle();
        detailsExtras.putLong("EXTRA_EXPERT_ID", expert.getId());
        detailsExtras.putString("EXTRA_CHAT_TYPE", type.text());
        detailsExtras.putString("EXTRA_EXPERT_NAME", expert.getName());
        detailsExtras.putString("EXTRA_EXPERT_AVATAR", expert.getAvatarUrl());
        // The chat fee goes into the extras for both calls and chats.
        detailsExtras.putFloat("EXTRA_EXPERT_FEE_CHAT", expert.getFeeChat());
        // TEXT goes to the chat screen through ChatHistoryIntentFabric; AUDIO, the only other type
        // onButtonCallChatClicked passes in, starts the progress screen.
        if (type == ChatType.TEXT) {
            ChatHistoryIntentFabric.startCallOrChat(context, "chat details", source,
                    expert.getId(), expert.getName(), detailsExtras, type);
        } else {
            ProgressDialogActivity.Companion.start(context, "chat details",
                    source, detailsExtras);
        }
    }
}
