/*
 * Holds the name, rating, date and text views of one review row, looked up once by id when the
 * holder is made so binding code can set them directly.
 */
package com.pellatro.ui.expert.reviews;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatro.R;

public class ReviewHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public RatingBar rating;
    public TextView date;
    public TextView text;

    public ReviewHolder(View itemView) {
        super(itemView);

        // findViewById returns null if the row layout has no view with that id.
        name = (TextView) itemView.findViewById(R.id.tv_name);
        rating = (RatingBar) itemView.findViewById(R.id.rating_bar);
        date = (TextView) itemView.findViewById(R.id.tv_date);
        text = (TextView) itemView.findViewById(R.id.tv_text);
    }
}
