/*
 * A review prompt with a star rating, a rate button, and cancel and close buttons. The constructor
 * inflates the layout and wires all three buttons to this view. setData fills the prompt with a
 * user's name, stores the review id and tag, and resets the rating to 0. Taps send the stored id
 * and tag to the listener, and a rate tap also sends the current rating. setListener must be
 * called before any tap, because onClick calls the listener without a null check.
 */
package com.pellatro.ui.views.chats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;

public class ReviewContainerView extends LinearLayout implements View.OnClickListener {

    public interface ReviewContainerViewListener {
        void onRateClick(long reviewId, String reviewTag, float rating);

        void onReviewCloseClick(long reviewId, String reviewTag);
    }

    private ReviewContainerViewListener listener;

    private View rateButton;
    private View cancelButton;
    private View closeButton;
    private SimpleRatingBar ratingBar;
    private TextView rateExpertText;

    private long reviewId;
    private String reviewTag;

    public ReviewContainerView(Context context) {
        // Delegates with null attributes, so both constructors share the inflation and wiring.
        this(context, null);
    }

    public ReviewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated children direct descendants, so the findViewById
        // calls below find them.
        inflater.inflate(R.layout.view_review_container, this, true);

        rateButton = findViewById(R.id.button_rate);
        cancelButton = findViewById(R.id.button_cancel);
        closeButton = findViewById(R.id.button_close);
        ratingBar = (SimpleRatingBar) findViewById(R.id.rating);
        rateExpertText = (TextView) findViewById(R.id.text_rate_expert);

        cancelButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and cancel fall through to the same callback, so the listener cannot tell them
            // apart.
            case R.id.button_close:
            case R.id.button_cancel:
                listener.onReviewCloseClick(reviewId, reviewTag);
                break;
            case R.id.button_rate:
                // Sends the rating at the time of the tap; after setData this is 0 until the user
                // changes it.
                listener.onRateClick(reviewId, reviewTag, ratingBar.getRating());
                break;
        }
    }

    public void setData(String userFullName, long reviewId, String reviewTag) {
        // The name fills the placeholder in the rate-expert string resource.
        rateExpertText.setText(getContext().getString(R.string.text_rate_expert, userFullName));

        this.reviewId = reviewId;
        this.reviewTag = reviewTag;

        // Resetting to 0 keeps a rating from a previous review from carrying over to the new one.
        ratingBar.setRating(0);
    }

    public void setListener(ReviewContainerViewListener listener) {
        this.listener = listener;
    }
}
