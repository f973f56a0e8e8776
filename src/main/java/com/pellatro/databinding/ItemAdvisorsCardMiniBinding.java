/*
 * Binds the views of the item_advisors_card_mini layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new view to
 * bind. bind casts the root, looks up ten child views by ID in a fixed order, and builds the
 * binding only when all of them are present. The first missing ID ends the search and is reported
 * by its resource name in a NullPointerException. Every field is final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.StatusView;

public final class ItemAdvisorsCardMiniBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot; bind makes it the same
   * object as clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind assigns the cast root to it, so it is the very view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final StatusView svStatus;

  @NonNull
  public final AppCompatTextView tvChatPrice;

  @NonNull
  public final AppCompatTextView tvChatSalePrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReadings;

  @NonNull
  public final AppCompatTextView tvReadingsValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ItemAdvisorsCardMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivPlayVideo,
      @NonNull StatusView svStatus, @NonNull AppCompatTextView tvChatPrice,
      @NonNull AppCompatTextView tvChatSalePrice, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReadings,
      @NonNull AppCompatTextView tvReadingsValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivPlayVideo = ivPlayVideo;
    this.svStatus = svStatus;
    this.tvChatPrice = tvChatPrice;
    this.tvChatSalePrice = tvChatSalePrice;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvReadings = tvReadings;
    this.tvReadingsValue = tvReadingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsCardMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container; callers that know the parent can use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsCardMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view and returning the parent, so root
    // is always the inflated layout; parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_advisors_card_mini, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsCardMiniBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException for a root that is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      // id is set before each lookup so the code after the block reports the right view; if ivChat
      // is missing, id still holds R.id.ivChat when the block is left.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.svStatus;
      StatusView svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
        break missingId;
      }

      id = R.id.tvChatPrice;
      AppCompatTextView tvChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatPrice == null) {
        break missingId;
      }

      id = R.id.tvChatSalePrice;
      AppCompatTextView tvChatSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSalePrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReadings;
      AppCompatTextView tvReadings = ViewBindings.findChildViewById(rootView, id);
      if (tvReadings == null) {
        break missingId;
      }

      id = R.id.tvReadingsValue;
      AppCompatTextView tvReadingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingsValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new ItemAdvisorsCardMiniBinding((ConstraintLayout) rootView, clContainer, ivAvatar,
          ivChat, ivPlayVideo, svStatus, tvChatPrice, tvChatSalePrice, tvDiscount, tvName,
          tvReadings, tvReadingsValue);
    }
    // getResourceName turns the numeric ID into a readable name, so the message names the view,
    // such as one ending in id/ivChat, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
