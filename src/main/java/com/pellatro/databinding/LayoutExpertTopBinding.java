/*
 * Binds the expert header layout, a LinearLayout root, to fourteen typed final fields. The fields
 * cover buttons, an image, text views, nested containers and two app-specific views,
 * CallChatButtons and SimpleRatingBar. inflate builds the tree from R.layout.layout_expert_top and
 * hands it to bind. bind looks up each ID in declaration order and stops at the first one absent,
 * so no partly filled binding is ever returned. Plain containers such as parentTop and contentTop
 * are required too, so removing any of them from the layout makes binding fail.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.SimpleRatingBar;

public final class LayoutExpertTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddToFavouritesTop;

  @NonNull
  public final ImageButton buttonNotificationTop;

  @NonNull
  public final CallChatButtons callChatButtonsTop;

  @NonNull
  public final CardView cardViewTop;

  /**
   * Required like every other field: bind throws if the layout drops this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentTop;

  @NonNull
  public final ImageView ivIconTop;

  @NonNull
  public final LinearLayout parentTop;

  @NonNull
  public final SimpleRatingBar ratingBarTop;

  @NonNull
  public final LinearLayout titleStatusContainer;

  @NonNull
  public final TextView tvCategoryTop;

  @NonNull
  public final TextView tvRateTop;

  @NonNull
  public final TextView tvStatusTop;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * Private; bind is the only caller and passes fourteen views it has already null-checked.
   */
  private LayoutExpertTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddToFavouritesTop, @NonNull ImageButton buttonNotificationTop,
      @NonNull CallChatButtons callChatButtonsTop, @NonNull CardView cardViewTop,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentTop,
      @NonNull ImageView ivIconTop, @NonNull LinearLayout parentTop,
      @NonNull SimpleRatingBar ratingBarTop, @NonNull LinearLayout titleStatusContainer,
      @NonNull TextView tvCategoryTop, @NonNull TextView tvRateTop, @NonNull TextView tvStatusTop,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.btnAddToFavouritesTop = btnAddToFavouritesTop;
    this.buttonNotificationTop = buttonNotificationTop;
    this.callChatButtonsTop = callChatButtonsTop;
    this.cardViewTop = cardViewTop;
    this.container = container;
    this.contentTop = contentTop;
    this.ivIconTop = ivIconTop;
    this.parentTop = parentTop;
    this.ratingBarTop = ratingBarTop;
    this.titleStatusContainer = titleStatusContainer;
    this.tvCategoryTop = tvCategoryTop;
    this.tvRateTop = tvRateTop;
    this.tvStatusTop = tvStatusTop;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpertTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpertTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned. A non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_expert_top, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertTopBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_to_favourites_top;
      // findChildViewById returns a generic type. A view with this ID but a different class
      // therefore fails with ClassCastException at the assignment, rather than coming back null.
      ImageButton btnAddToFavouritesTop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavouritesTop == null) {
        break missingId;
      }

      id = R.id.button_notification_top;
      ImageButton buttonNotificationTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationTop == null) {
        break missingId;
      }

      id = R.id.call_chat_buttons_top;
      // A custom view class is found by ID and null-checked exactly like the framework views.
      CallChatButtons callChatButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (callChatButtonsTop == null) {
        break missingId;
      }

      id = R.id.card_view_top;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.container;
      // If this ID appears more than once under rootView, only one of the matches is bound.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_top;
      LinearLayout contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      ImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.parent_top;
      LinearLayout parentTop = ViewBindings.findChildViewById(rootView, id);
      if (parentTop == null) {
        break missingId;
      }

      id = R.id.rating_bar_top;
      SimpleRatingBar ratingBarTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTop == null) {
        break missingId;
      }

      id = R.id.title_status_container;
      LinearLayout titleStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_category_top;
      TextView tvCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTop == null) {
        break missingId;
      }

      id = R.id.tv_rate_top;
      TextView tvRateTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTop == null) {
        break missingId;
      }

      id = R.id.tv_status_top;
      TextView tvStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTop == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a
      // type: four TextViews, three non-root LinearLayouts and two ImageButtons. Swapping two of
      // the same type would still compile but bind the wrong views.
      return new LayoutExpertTopBinding((LinearLayout) rootView, btnAddToFavouritesTop,
          buttonNotificationTop, callChatButtonsTop, cardViewTop, container, contentTop, ivIconTop,
          parentTop, ratingBarTop, titleStatusContainer, tvCategoryTop, tvRateTop, tvStatusTop,
          tvTitleTop);
    }
    // Example: if rating_bar_top is missing, the first eight lookups succeeded, id holds
    // rating_bar_top, and the remaining five are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
