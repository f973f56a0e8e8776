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
 * A view binding class for the layout file {@code item_advisors_card_large.xml}.
 * Provide access to all the views of the {@link #getRoot() root view} 
 * and the included views by their ids.
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater,ViewGroup,boolean)
 * @see #bind(View) Utility methods to bind this class to a view.
 * @see ViewBinding
 */
public final class ItemAdvisorsCardLargeBinding implements ViewBinding {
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
   * The formal definition of the view with id {@code ivFlagFiveth}.
   * It can be accessed using {@link #ivFlagFiveth} field.
   */
  @NonNull
  public final AppCompatImageView ivFlagFiveth;

  /**
   * The formal definition of the view with id {@code ivFlagFourth}.
   * It can be accessed using {@link #ivFlagFourth} field.
   */
  @NonNull
  public final AppCompatImageView ivFlagFourth;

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
   * Only bind calls this constructor, and only after every lookup has succeeded. root and
   * clContainer always receive the same object.
   */
  private ItemAdvisorsCardLargeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageButton ivFavorite,
      @NonNull AppCompatImageView ivFlagFirst, @NonNull AppCompatImageView ivFlagFiveth,
      @NonNull AppCompatImageView ivFlagFourth, @NonNull AppCompatImageView ivFlagSecond,
      @NonNull AppCompatImageView ivFlagThird, @NonNull AppCompatImageButton ivPlayVideo,
      @NonNull StatusView svStatus, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvChatPrice, @NonNull AppCompatTextView tvChatSalePrice,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReadings,
      @NonNull AppCompatTextView tvReadingsValue) {
    this.root = root;
    this.clButtons = clButtons;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivFavorite = ivFavorite;
    this.ivFlagFirst = ivFlagFirst;
    this.ivFlagFiveth = ivFlagFiveth;
    this.ivFlagFourth = ivFlagFourth;
    this.ivFlagSecond = ivFlagSecond;
    this.ivFlagThird = ivFlagThird;
    this.ivPlayVideo = ivPlayVideo;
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
   * Inflates {@link ItemAdvisorsCardLargeBinding} from XML file.
   * @param inflater The LayoutInflater object that can be used to inflate any views 
   * in the layout.
   * @return The new Binding object that contains access to the views.
   */
  @NonNull
  public static ItemAdvisorsCardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes from the XML cannot be turned into
    // layout params. The caller must supply params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemAdvisorsCardLargeBinding} from XML file.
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
  public static ItemAdvisorsCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater returns the parent instead of the inflated layout, and bind would then
    // search the wrong root. Passing parent still lets the root's layout attributes be turned into
    // layout params.
    View root = inflater.inflate(R.layout.item_advisors_card_large, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false. A null parent with attachToParent
      // true throws NullPointerException here, after the layout has already been inflated.
      parent.addView(root);
    }
    // When attaching, the view is added to parent before bind runs. If bind then throws for a
    // missing id, the inflated view stays in parent.
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ItemAdvisorsCardLargeBinding}.
   * @param rootView The root view of the layout.
   * @return The new Binding object that contains access to the views.
   */
  @NonNull
  public static ItemAdvisorsCardLargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Only one missing id is reported,
    // even when several are absent. Every view in this binding is required.
    missingId: {
      id = R.id.clButtons;
      // findChildViewById returns an unchecked generic type. A view found under this id but of
      // another class throws ClassCastException at this assignment; it does not break out of the
      // block.
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      // clContainer is not looked up by id. The root itself is cast, so clContainer and getRoot()
      // always return the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after clButtons has been found, so a missing clButtons
      // is reported first.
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

      // Checks follow the alphabetical order of the ids, so ivFlagFiveth is checked before
      // ivFlagFourth and named first when both are missing.
      id = R.id.ivFlagFiveth;
      AppCompatImageView ivFlagFiveth = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagFiveth == null) {
        break missingId;
      }

      id = R.id.ivFlagFourth;
      AppCompatImageView ivFlagFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagFourth == null) {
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

      // Arguments are positional, and many share a type. Swapping two AppCompatImageView or
      // AppCompatTextView arguments still compiles and binds the wrong views. This order must
      // match the constructor exactly.
      return new ItemAdvisorsCardLargeBinding((ConstraintLayout) rootView, clButtons, clContainer,
          ivAvatar, ivCall, ivChat, ivFavorite, ivFlagFirst, ivFlagFiveth, ivFlagFourth,
          ivFlagSecond, ivFlagThird, ivPlayVideo, svStatus, tvCategory, tvChatPrice, tvChatSalePrice,
          tvDiscount, tvFrom, tvName, tvReadings, tvReadingsValue);
    }
    // id still holds the resource that was not found. getResourceName turns it into a readable
    // name for the message. An id these resources do not know throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here. It never yields a binding with null fields,
    // so every public view field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
