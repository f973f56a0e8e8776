package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.StatusView;

/**
 * A view binding class for the layout file {@code item_advisors_card_medium.xml}.
 * Provide access to all the views of the {@link #getRoot() root view} 
 * and the included views by their ids.
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater,ViewGroup,boolean)
 * @see #bind(View) Utility methods to bind this class to a view.
 * @see ViewBinding
 */
public final class ItemAdvisorsCardMediumBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  private final ConstraintLayout root;

  /**
   * The formal definition of the view with id {@code clButtons}.
   * It can be accessed using {@link #clButtons} field.
   */
  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * The formal definition of the view with id {@code clContainer}.
   * It can be accessed using {@link #clContainer} field.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The formal definition of the view with id {@code ivAvatar}.
   * It can be accessed using {@link #ivAvatar} field.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * The formal definition of the view with id {@code ivCall}.
   * It can be accessed using {@link #ivCall} field.
   */
  @NonNull
  public final AppCompatImageView ivCall;

  /**
   * The formal definition of the view with id {@code ivChat}.
   * It can be accessed using {@link #ivChat} field.
   */
  @NonNull
  public final AppCompatImageView ivChat;

  /**
   * The formal definition of the view with id {@code ivFavorite}.
   * It can be accessed using {@link #ivFavorite} field.
   */
  @NonNull
  public final AppCompatImageButton ivFavorite;

  /**
   * The formal definition of the view with id {@code ivFlagFirst}.
   * It can be accessed using {@link #ivFlagFirst} field.
   */
  @NonNull
  public final AppCompatImageView ivFlagFirst;

  /**
   * The formal definition of the view with id {@code ivFlagSecond}.
   * It can be accessed using {@link #ivFlagSecond} field.
   */
  @NonNull
  public final AppCompatImageView ivFlagSecond;

  /**
   * The formal definition of the view with id {@code ivFlagThird}.
   * It can be accessed using {@link #ivFlagThird} field.
   */
  @NonNull
  public final AppCompatImageView ivFlagThird;

  /**
   * The formal definition of the view with id {@code ivPlayVideo}.
   * It can be accessed using {@link #ivPlayVideo} field.
   */
  @NonNull
  public final AppCompatImageButton ivPlayVideo;

  /**
   * The formal definition of the view with id {@code ivPlusIcon}.
   * It can be accessed using {@link #ivPlusIcon} field.
   */
  @NonNull
  public final AppCompatImageView ivPlusIcon;

  /**
   * The formal definition of the view with id {@code svStatus}.
   * It can be accessed using {@link #svStatus} field.
   */
  @NonNull
  public final StatusView svStatus;

  /**
   * The formal definition of the view with id {@code tvCategory}.
   * It can be accessed using {@link #tvCategory} field.
   */
  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * The formal definition of the view with id {@code tvChatPrice}.
   * It can be accessed using {@link #tvChatPrice} field.
   */
  @NonNull
  public final AppCompatTextView tvChatPrice;

  /**
   * The formal definition of the view with id {@code tvChatSalePrice}.
   * It can be accessed using {@link #tvChatSalePrice} field.
   */
  @NonNull
  public final AppCompatTextView tvChatSalePrice;

  /**
   * The formal definition of the view with id {@code tvDiscount}.
   * It can be accessed using {@link #tvDiscount} field.
   */
  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * The formal definition of the view with id {@code tvFrom}.
   * It can be accessed using {@link #tvFrom} field.
   */
  @NonNull
  public final AppCompatTextView tvFrom;

  /**
   * The formal definition of the view with id {@code tvName}.
   * It can be accessed using {@link #tvName} field.
   */
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The formal definition of the view with id {@code tvReadings}.
   * It can be accessed using {@link #tvReadings} field.
   */
  @NonNull
  public final AppCompatTextView tvReadings;

  /**
   * The formal definition of the view with id {@code tvReadingsValue}.
   * It can be accessed using {@link #tvReadingsValue} field.
   */
  @NonNull
  public final AppCompatTextView tvReadingsValue;

  /**
   * bind is the only caller, and it calls this only after all lookups succeed. root and
   * clContainer are passed the same object.
   */
  private ItemAdvisorsCardMediumBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageButton ivFavorite,
      @NonNull AppCompatImageView ivFlagFirst, @NonNull AppCompatImageView ivFlagSecond,
      @NonNull AppCompatImageView ivFlagThird, @NonNull AppCompatImageButton ivPlayVideo,
      @NonNull AppCompatImageView ivPlusIcon, @NonNull StatusView svStatus,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvChatPrice,
      @NonNull AppCompatTextView tvChatSalePrice, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvFrom, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReadings, @NonNull AppCompatTextView tvReadingsValue) {
    this.root = root;
    this.clButtons = clButtons;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivFavorite = ivFavorite;
    this.ivFlagFirst = ivFlagFirst;
    this.ivFlagSecond = ivFlagSecond;
    this.ivFlagThird = ivFlagThird;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPlusIcon = ivPlusIcon;
    this.svStatus = svStatus;
    this.tvCategory = tvCategory;
    this.tvChatPrice = tvChatPrice;
    this.tvChatSalePrice = tvChatSalePrice;
    this.tvDiscount = tvDiscount;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvReadings = tvReadings;
    this.tvReadingsValue = tvReadingsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link ItemAdvisorsCardMediumBinding} from XML file.
   * @param inflater The LayoutInflater object that can be used to inflate any views 
   * in the layout.
   * @return The new Binding object that contains access to the views.
   */
  @NonNull
  public static ItemAdvisorsCardMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied. The caller
    // must set layout params when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemAdvisorsCardMediumBinding} from XML file.
   * @param inflater The LayoutInflater object that can be used to inflate any views
   * in the layout.
   * @param parent Optional view to be the parent of the generated hierarchy (if
   * {@code attachToParent} is true), or else simply an object that provides a set
   * of layout params values for root of the returned hierarchy (if {@code attachToParent} is
   * false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   * {@code parent} (if true) or not (if false).
   * @return The new Binding object that contains access to the views.
   */
  @NonNull
  public static ItemAdvisorsCardMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. With attach set, LayoutInflater returns the
    // parent rather than the new layout, and bind would look for ids under the wrong view. parent
    // is still passed so that the root's layout params come from it.
    View root = inflater.inflate(R.layout.item_advisors_card_medium, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false. Otherwise this call throws
      // NullPointerException after inflation has finished.
      parent.addView(root);
    }
    // The view is attached before binding. A bind failure leaves the inflated layout inside
    // parent.
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ItemAdvisorsCardMediumBinding}.
   * @param rootView The root view of the layout.
   * @return The new Binding object that contains access to the views.
   */
  @NonNull
  public static ItemAdvisorsCardMediumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // Lookups stop at the first miss, so one missing id is reported even when several are absent.
    // This layout binds three flag views plus ivPlusIcon, and all of them are required.
    missingId: {
      id = R.id.clButtons;
      // The generic result is cast without a check. A view with this id but of another class
      // throws ClassCastException on assignment rather than breaking out of the block.
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so clContainer and getRoot() are one object. A
      // non-ConstraintLayout root throws ClassCastException here, but only once clButtons has been
      // found; a missing clButtons takes precedence.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageButton ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFlagFirst;
      AppCompatImageView ivFlagFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagFirst == null) {
        break missingId;
      }

      id = R.id.ivFlagSecond;
      AppCompatImageView ivFlagSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagSecond == null) {
        break missingId;
      }

      id = R.id.ivFlagThird;
      AppCompatImageView ivFlagThird = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagThird == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageButton ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // ivPlusIcon sits between ivPlayVideo and svStatus in the lookup order. If both ivPlusIcon
      // and svStatus are absent, ivPlusIcon is the one named.
      id = R.id.ivPlusIcon;
      AppCompatImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.svStatus;
      StatusView svStatus = ViewBindings.findChildViewById(rootView, id);
      if (svStatus == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      // The arguments are matched by position only. Exchanging two views of the same class
      // compiles but wires the wrong fields. Keep this list aligned with the constructor
      // parameters.
      return new ItemAdvisorsCardMediumBinding((ConstraintLayout) rootView, clButtons, clContainer,
          ivAvatar, ivCall, ivChat, ivFavorite, ivFlagFirst, ivFlagSecond, ivFlagThird, ivPlayVideo,
          ivPlusIcon, svStatus, tvCategory, tvChatPrice, tvChatSalePrice, tvDiscount, tvFrom, tvName,
          tvReadings, tvReadingsValue);
    }
    // id holds the last assigned resource, which is the one that was not found. An id missing from
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends bind with NullPointerException. A returned binding therefore never has
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
