/*
 * Binds the item_advisors_expert layout: a ConstraintLayout root holding twelve named views,
 * several of them custom view classes from com.pellatro.ui.views. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up each child by ID in declaration order and
 * builds the binding only if all of them are found. The first miss stops the search and raises a
 * NullPointerException carrying that view's resource name. The root is kept only as the private
 * rootView, reached through getRoot, and no public field mirrors it.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.FlaggedAvatar;
import com.pellatro.ui.views.SimpleRatingBar;
import com.pellatro.ui.views.StatusView;

public final class ItemAdvisorsExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CallChatButtons ccbButtons;

  /**
   * Found by ID, so it is a nested ConstraintLayout distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FlaggedAvatar faAvatar;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton imagePlay;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final SimpleRatingBar srbRatingBar;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReviewsCount;

  /**
   * Typed as StatusView; the view found under R.id.tvStatus must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final StatusView tvStatus;

  /**
   * Called only from bind after all twelve lookups succeed, so every field is non-null.
   */
  private ItemAdvisorsExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallChatButtons ccbButtons, @NonNull ConstraintLayout clContent,
      @NonNull FlaggedAvatar faAvatar, @NonNull FrameLayout flVideo, @NonNull ImageButton imagePlay,
      @NonNull ImageView imageThumbnail, @NonNull SimpleRatingBar srbRatingBar,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReviewsCount,
      @NonNull StatusView tvStatus) {
    this.rootView = rootView;
    this.ccbButtons = ccbButtons;
    this.clContent = clContent;
    this.faAvatar = faAvatar;
    this.flVideo = flVideo;
    this.imagePlay = imagePlay;
    this.imageThumbnail = imageThumbnail;
    this.srbRatingBar = srbRatingBar;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvReviewsCount = tvReviewsCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the inflated layout rather than the parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.item_advisors_expert, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsExpertBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is not cast until the return statement, so missing children are reported before a
      // root of the wrong type is detected.
      id = R.id.ccbButtons;
      CallChatButtons ccbButtons = ViewBindings.findChildViewById(rootView, id);
      if (ccbButtons == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.faAvatar;
      FlaggedAvatar faAvatar = ViewBindings.findChildViewById(rootView, id);
      if (faAvatar == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      // The field imagePlay is filled from the view under R.id.image_play, and imageThumbnail
      // below from R.id.image_thumbnail.
      id = R.id.image_play;
      ImageButton imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.srbRatingBar;
      SimpleRatingBar srbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (srbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      AppCompatTextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      StatusView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here; the cast to ConstraintLayout still throws
      // ClassCastException if the root is another type.
      return new ItemAdvisorsExpertBinding((ConstraintLayout) rootView, ccbButtons, clContent,
          faAvatar, flVideo, imagePlay, imageThumbnail, srbRatingBar, tvCategory, tvDescription,
          tvName, tvReviewsCount, tvStatus);
    }
    // If both srbRatingBar and tvName are absent, id holds R.id.srbRatingBar, because the earlier
    // lookup breaks out first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
