/*
 * Feeds a RecyclerView with either saved search suggestions or live search results, never both at
 * once. When showSuggestions has loaded a non-empty suggestion list, every row is a suggestion.
 * Otherwise rows come from the results list, and each result's item type string picks a category
 * or advisor layout. Tapping a category starts AdvisorsActivity with a Category built from that
 * row, tapping an advisor logs an analytics event and opens the expert profile, and tapping a
 * suggestion hands its query to the registered listener. None of setItems, clear or
 * showSuggestions notifies the RecyclerView, so callers must do that after changing data.
 */
package com.pellatro.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pellatro.socket.model.Category;
import com.pellatro.R;
import com.pellatro.database.Suggestion;
import com.pellatro.database.SuggestionDao;
import com.pellatro.model.SearchResponse;
import com.pellatro.ui.advisors.AdvisorsActivity;
import com.pellatro.ui.expert.profile.ExpertProfileActivity;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.transformations.CircleTransform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_CATEGORY = 1;
    private final int TYPE_ADVISOR = 2;
    private final int TYPE_SUGGESTION = 3;

    private Context context;
    /**
     * Current search results; setItems replaces this reference with the caller's list rather than
     * copying it, so clear also empties the caller's list.
     */
    private List<SearchResponse> results;
    private OnSuggestionListener callback;
    private SuggestionDao suggestionDao;
    /**
     * Null while suggestions are hidden; when non-null and non-empty it takes over every row in
     * place of results.
     */
    private List<Suggestion> suggestions;

    public SearchAdapter(Context context) {
        this.context = context;
        this.results = new ArrayList<>();
        this.suggestionDao = new SuggestionDao();
    }

    /**
     * Rebuilds a Category from the row's search result, with the numeric pid turned into a string,
     * and starts AdvisorsActivity for it. The position is read from the holder at tap time. If the
     * holder is no longer bound, that position is -1 and the list lookup throws
     * IndexOutOfBoundsException, which is caught so the tap does nothing.
     */
    private void openCategory(@NonNull RecyclerView.ViewHolder holder, View view) {
        try {
            SearchResponse searchResponse = results.get(holder.getAdapterPosition());
            Category category = new Category();
            category.setId(searchResponse.getId());
            category.setPid(String.valueOf(searchResponse.getPid()));
            category.setName(searchResponse.getName());
            category.setAlias(searchResponse.getAlias());
            AdvisorsActivity.start(context, category);
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Passes the id under the "expert_id" extra; FLAG_ACTIVITY_CLEAR_TOP makes an existing profile
     * screen in the task come forward with the activities above it closed, instead of a new copy
     * stacking on top.
     */
    private void openExpertProfile(Context context, long expertId) {
        Intent intent = new Intent(context, ExpertProfileActivity.class);
        intent.putExtra("expert_id", expertId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Empties only the results and leaves any loaded suggestions in place.
     */
    public void clear() {
        results.clear();
    }

    @Override
    public int getItemCount() {
        // Suggestions win only when non-empty: with a null or empty suggestion list the count
        // falls back to results.
        List<?> list = suggestions == null || suggestions.isEmpty() ? results : suggestions;
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as getItemCount, so every row is a suggestion while any are loaded.
        if (suggestions != null && !suggestions.isEmpty()) return TYPE_SUGGESTION;

        // Any item type other than "category" or "advisor" yields -1, which matches none of the
        // view types.
        if (results.get(position).getItemType().equals("category")) {
            return TYPE_CATEGORY;
        } else if (results.get(position).getItemType().equals("advisor")) {
            return TYPE_ADVISOR;
        }
        return -1;
    }

    /**
     * True whenever a suggestion list exists, even an empty one, whereas getItemCount and
     * getItemViewType switch to suggestions only when it holds entries.
     */
    public boolean isShowSuggestions() {
        return suggestions != null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, so the cast in each branch matches the holder
        // that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_CATEGORY:
                if (position != -1) {
                    ((CategoryViewHolder) holder).name.setText(results.get(position).getName());
                    // The listener reads the holder's adapter position when tapped rather than
                    // capturing position, so it opens the right row after items shift.
                    holder.itemView.setOnClickListener(view -> openCategory(holder, view));
                }
                break;
            case TYPE_ADVISOR:
                // Picasso loads the avatar asynchronously, resized to the ImageView's bounds and
                // passed through CircleTransform before display.
                Picasso.get()
                        .load(results.get(position).getAvatar())
                        .fit()
                        .transform(new CircleTransform())
                        .into(((AdvisorViewHolder) holder).avatar);
                ((AdvisorViewHolder) holder).name.setText(results.get(position).getName());
                ((AdvisorViewHolder) holder).category.setText(results.get(position).getCategoryName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is resolved at tap time; -1 means the holder is no longer bound
                        // to a row, so the tap is ignored.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != -1) {
                            // The analytics event, labelled with the advisor's name, is sent
                            // before the profile screen opens.
                            Analytics.getInstance(holder.itemView.getContext()).trackEvent(Events.createEvent(
                                    "Main Readings",
                                    "Expert Detail",
                                    results.get(adapterPosition).getName()
                            ));
                            openExpertProfile(context, results.get(adapterPosition).getId());
                        }
                    }
                });
                break;
            case TYPE_SUGGESTION:
                ((SuggestionViewHolder) holder).text.setText(suggestions.get(position).getQuery());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adapterPosition = holder.getAdapterPosition();
                        // The suggestion list may have been dropped or replaced since binding, so
                        // the tap re-checks the listener, the list and the position bounds before
                        // reading it. A suggestion with an empty query is not passed on.
                        if (callback != null && suggestions != null && adapterPosition != -1 && adapterPosition < suggestions.size()) {
                            if (!TextUtils.isEmpty(suggestions.get(adapterPosition).getQuery()))
                                callback.onSuggestionClick(suggestions.get(adapterPosition).getQuery());
                        }
                    }
                });
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Stays null for a type outside the three codes, such as the -1 from getItemViewType.
        RecyclerView.ViewHolder holder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (type) {
            case TYPE_CATEGORY:
                view = inflater.inflate(R.layout.item_search_category, viewGroup, false);
                holder = new CategoryViewHolder(view);
                break;
            case TYPE_ADVISOR:
                view = inflater.inflate(R.layout.item_search_advisor, viewGroup, false);
                holder = new AdvisorViewHolder(view);
                break;
            case TYPE_SUGGESTION:
                view = inflater.inflate(R.layout.item_search_suggestion, viewGroup, false);
                holder = new SuggestionViewHolder(view);
                break;
        }
        return holder;
    }

    public void setCallback(OnSuggestionListener callback) {
        this.callback = callback;
    }

    public void setItems(List<SearchResponse> results) {
        this.results = results;
    }

    /**
     * Loads a fresh copy of the stored suggestions in reverse of the DAO's order; a DAO returning
     * a, b, c shows c, b, a. Passing false drops the list so results show again.
     */
    public void showSuggestions(boolean show) {
        if (show) {
            suggestions = new ArrayList<>();
            for (Suggestion suggestion : suggestionDao.getSuggestions()) {
                suggestions.add(suggestion);
            }
            Collections.reverse(suggestions);
        } else {
            suggestions = null;
        }
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        private CategoryViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.text_name);
        }
    }

    private class AdvisorViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView category;

        private AdvisorViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.image_avatar);
            name = (TextView) view.findViewById(R.id.text_name);
            category = (TextView) view.findViewById(R.id.text_category);
        }
    }

    private class SuggestionViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        private SuggestionViewHolder(View view) {
            super(view);
            // Suggestion rows reuse the text_name id inside their own layout.
            text = (TextView) view.findViewById(R.id.text_name);
        }
    }

    /**
     * Receives the non-empty query of a tapped suggestion.
     */
    public interface OnSuggestionListener {
        void onSuggestionClick(String query);
    }
}
