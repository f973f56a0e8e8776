/*
 * Holds typed references to the views of the experts_list_button layout, whose root is a
 * LinearLayout. inflate builds the tree and hands the root to bind. bind finds eleven required
 * views by ID and reuses the root itself as llContainer, then passes them all to the private
 * constructor. A missing ID aborts binding with a NullPointerException naming that ID, so a
 * returned instance always has every field set.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ExpertsListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as plain View, so any view class at this ID is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivImage;

  /**
   * Not a separate child: bind stores the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView textNewPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textType;

  @NonNull
  public final RelativeLayout topDiscountsContainer;

  @NonNull
  public final TextView tvFreeMinutesOffPercentDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; bind is the only caller and passes only non-null views it has found.
   */
  private ExpertsListButtonBinding(@NonNull LinearLayout root, @NonNull FrameLayout buttonLayout,
      @NonNull FrameLayout content, @NonNull View divider, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContainer, @NonNull TextView textNewPrice,
      @NonNull TextView textPrice, @NonNull TextView textType,
      @NonNull RelativeLayout topDiscountsContainer,
      @NonNull TextView tvFreeMinutesOffPercentDiscount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.root = root;
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.divider = divider;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.textNewPrice = textNewPrice;
    this.textPrice = textPrice;
    this.textType = textType;
    this.topDiscountsContainer = topDiscountsContainer;
    this.tvFreeMinutesOffPercentDiscount = tvFreeMinutesOffPercentDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertsListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertsListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the inflated root rather than the parent; attaching, when
    // requested, happens just below.
    View root = inflater.inflate(R.layout.experts_list_button, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertsListButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the ID that could not be
    // found; the first missing ID in this order is reported.
    missingId: {
      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the descendants of rootView, so the root
      // is taken by casting. A root that is not a LinearLayout throws ClassCastException at this
      // point, before the remaining lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.text_new_price;
      TextView textNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textNewPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.top_discounts_container;
      RelativeLayout topDiscountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_minutes_off_percent_discount;
      TextView tvFreeMinutesOffPercentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMinutesOffPercentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView and llContainer are the same instance, so the constructor receives one view
      // twice.
      return new ExpertsListButtonBinding((LinearLayout) rootView, buttonLayout, content, divider,
          ivImage, llContainer, textNewPrice, textPrice, textType, topDiscountsContainer,
          tvFreeMinutesOffPercentDiscount, tvOldPrice, tvPrice);
    }
    // Only reached via a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
