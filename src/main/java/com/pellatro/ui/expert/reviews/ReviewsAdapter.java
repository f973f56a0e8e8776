/*
 * Keeps its own list of reviews that only grows: addReviews appends a page and inserts just those
 * rows, and binding fills the name, rating, date and text for each position.
 */
package com.pellatro.ui.expert.reviews;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;
import com.pellatro.model.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * An advisor's reviews, each page added below the ones shown.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<ReviewHolder> {

    private final Context context;
    /**
     * Filled by addAll, which copies the elements, so later changes to a caller's page list do not
     * reach this list.
     */
    private final List<Review> reviews = new ArrayList<>();

    public ReviewsAdapter(Context context) {
        this.context = context;
    }

    public void addReviews(List<Review> page) {
        int start = reviews.size();
        reviews.addAll(page);
        // The inserted rows start at the old size: 6 shown plus a page of 6 inserts positions 6 to
        // 11, and an empty page inserts nothing.
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        return new ReviewHolder(LayoutInflater.from(context).inflate(R.layout.item_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        Review review = reviews.get(position);
        holder.name.setText(review.getName());
        holder.rating.setRating(review.getRating());
        // The review's date is in seconds.
        holder.date.setText(DateFormat.getDateFormat(context).format(review.getDate() * 1000L));
        holder.text.setText(review.getText());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
}
