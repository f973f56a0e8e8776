/*
 * Wraps the union_question_expert_info layout so callers reach its avatar and edit icons, balance
 * and review rows, rating bar and six text views as typed fields instead of repeated lookups.
 * Callers either call inflate, which builds the tree and passes the new root to bind, or hand a
 * root they already have straight to bind. bind resolves all eleven child ids in a fixed order and
 * builds an instance only when every one is found, so each public field is non-null for the life
 * of the object. The root itself must be a LinearLayout, because bind casts it without checking.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.SimpleRatingBar;

/**
 * Instances come only from bind, since the constructor is private, and every reference is final,
 * so a binding always points at the same views it was built with.
 */
public final class UnionQuestionExpertInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final RelativeLayout layoutReviews;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView textAccountBalance;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textReviewCount;

  @NonNull
  public final TextView textUserReviews;

  /**
   * Stores the references as given; bind has already checked each one for null, so no checks are
   * repeated here.
   */
  private UnionQuestionExpertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageEdit,
      @NonNull LinearLayout layoutBalance, @NonNull RelativeLayout layoutReviews,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView textAccountBalance,
      @NonNull TextView textBalance, @NonNull TextView textCategory, @NonNull TextView textName,
      @NonNull TextView textReviewCount, @NonNull TextView textUserReviews) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageEdit = imageEdit;
    this.layoutBalance = layoutBalance;
    this.layoutReviews = layoutReviews;
    this.ratingBar = ratingBar;
    this.textAccountBalance = textAccountBalance;
    this.textBalance = textBalance;
    this.textCategory = textCategory;
    this.textName = textName;
    this.textReviewCount = textReviewCount;
    this.textUserReviews = textUserReviews;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static UnionQuestionExpertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params during inflation, because the inflater
   * is told not to attach. Attaching happens through addView, and only when attachToParent is
   * true, so parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static UnionQuestionExpertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.union_question_expert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, whether it came from inflate or from elsewhere. Lookups
   * run in field order, so if image_avatar is present but image_edit is absent, id holds
   * image_edit when the block breaks and the exception names only that id, even if later views are
   * missing too.
   */
  @NonNull
  public static UnionQuestionExpertInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_reviews;
      RelativeLayout layoutReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviews == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_account_balance;
      TextView textAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textAccountBalance == null) {
        break missingId;
      }

      id = R.id.text_balance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_review_count;
      TextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      id = R.id.text_user_reviews;
      TextView textUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (textUserReviews == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UnionQuestionExpertInfoBinding((LinearLayout) rootView, imageAvatar, imageEdit,
          layoutBalance, layoutReviews, ratingBar, textAccountBalance, textBalance, textCategory,
          textName, textReviewCount, textUserReviews);
    }
    // Runs only after a break, so id always holds the id that failed; getResourceName turns it
    // into its package:type/name form so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
