/*
 * Binds the item_advisor_unreachable_suggestion layout, a LinearLayout root holding call and chat
 * buttons, a flagged avatar, a rating bar, an inner content layout and five text views, to typed
 * final fields. Either inflate overload inflates the layout and hands the root to bind, which
 * looks up the nine children by id, casts the root for the parent field, and only then calls the
 * private constructor. A missing child ends the lookups and raises a NullPointerException naming
 * that id, so a returned binding holds no null views.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.FlaggedAvatar;
import com.pellatro.ui.views.SimpleRatingBar;

public final class ItemAdvisorUnreachableSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallChatButtons callChatButtons;

  /**
   * A child LinearLayout found by id, distinct from the root; parent below is the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FlaggedAvatar flaggedAvatar;

  /**
   * The root LinearLayout itself, the same object as rootView; it has nothing to do with the
   * parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemAdvisorUnreachableSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull CallChatButtons callChatButtons, @NonNull LinearLayout content,
      @NonNull FlaggedAvatar flaggedAvatar, @NonNull LinearLayout parent,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvReviewsCount, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.callChatButtons = callChatButtons;
    this.content = content;
    this.flaggedAvatar = flaggedAvatar;
    this.parent = parent;
    this.ratingBar = ratingBar;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvReviewsCount = tvReviewsCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorUnreachableSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorUnreachableSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; the view is added by hand below,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_advisor_unreachable_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorUnreachableSuggestionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still naming
    // it, so with content absent the message names content and the views after it are never
    // sought.
    missingId: {
      id = R.id.call_chat_buttons;
      CallChatButtons callChatButtons = ViewBindings.findChildViewById(rootView, id);
      if (callChatButtons == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flagged_avatar;
      FlaggedAvatar flaggedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flaggedAvatar == null) {
        break missingId;
      }

      // The cast sits between the lookups: if the first three children are found but the root is
      // not a LinearLayout, ClassCastException is thrown before rating_bar is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reviews_count;
      TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdvisorUnreachableSuggestionBinding((LinearLayout) rootView, callChatButtons,
          content, flaggedAvatar, parent, ratingBar, tvCategory, tvDescription, tvReviewsCount,
          tvStatus, tvTitle);
    }
    // The numeric id left by the failed lookup is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
