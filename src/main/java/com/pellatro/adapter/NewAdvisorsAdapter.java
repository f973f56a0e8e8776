/*
 * Shows the newest advisors as small cards. Each card has an avatar loaded through ImageLoader and
 * a name, and a tap passes the Expert to the listener from setListener. setExperts, which
 * overrides the ExpertsAdapter method, copies the given list into this adapter's own list and
 * redraws everything. The caller's list can therefore change afterwards without affecting the
 * rows.
 */
package com.pellatro.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.databinding.ItemAdvisorsCardMiniBinding;
import com.pellatro.fragment.experts_busy.ExpertsAdapter;
import com.pellatro.socket.model.Expert;
import com.pellatro.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of the newest advisors (the pages loaded so far); a tap hands the advisor to the
 * listener.
 */
public class NewAdvisorsAdapter extends ExpertsAdapter<NewAdvisorsAdapter.NewAdvisorHolder> {

    /**
     * Owned by the adapter and filled only by setExperts, so holding the caller's list never leaks
     * in here.
     */
    private final List<Expert> experts = new ArrayList<>();
    private OnNewExpertClickListener listener;

    public void setListener(OnNewExpertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExperts(List<Expert> list) {
        // Clearing before addAll means each call replaces the whole contents. The caller must pass
        // every advisor to show, not only a newly loaded page. Passing an empty list empties the
        // strip.
        experts.clear();
        experts.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewAdvisorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewAdvisorHolder(ItemAdvisorsCardMiniBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewAdvisorHolder holder, int position) {
        Expert expert = experts.get(position);
        // The avatar is loaded on every bind, so a recycled card gets the new advisor's image
        // instead of keeping the old one.
        ImageLoader.loadImage(holder.binding.ivAvatar, expert.getAvatarUrl());
        holder.binding.tvName.setText(expert.getName());
        holder.itemView.setOnClickListener(v -> {
            // A missing listener makes the tap do nothing rather than throw.
            if (listener != null) listener.onNewExpertClick(expert);
        });
    }

    @Override
    public int getItemCount() {
        return experts.size();
    }

    static class NewAdvisorHolder extends RecyclerView.ViewHolder {
        final ItemAdvisorsCardMiniBinding binding;

        NewAdvisorHolder(ItemAdvisorsCardMiniBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnNewExpertClickListener {
        void onNewExpertClick(Expert expert);
    }
}
