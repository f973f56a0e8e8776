/*
 * Holds typed references to the views of the credit_item_default layout, so callers can reach them
 * without repeated id lookups. The inflate methods turn the layout resource into a view tree and
 * hand its root to bind. bind finds each required child by id and either builds the holder or
 * throws, naming the first id it could not find. The root ConstraintLayout is exposed both through
 * getRoot and as the addCredit field, so both refer to one object.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class CreditItemDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object that bind also stores in addCredit.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCredit;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelPreviousPick;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final AppCompatTextView tvCents;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final AppCompatTextView tvUpTo;

  @NonNull
  public final AppCompatTextView tvValue;

  private CreditItemDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCredit, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView labelPreviousPick, @NonNull LinearLayoutCompat llPrice,
      @NonNull TextView tvBestValue, @NonNull AppCompatTextView tvCents,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvMinutes, @NonNull TextView tvMostPopular,
      @NonNull AppCompatTextView tvUpTo, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.addCredit = addCredit;
    this.contentLayout = contentLayout;
    this.labelPreviousPick = labelPreviousPick;
    this.llPrice = llPrice;
    this.tvBestValue = tvBestValue;
    this.tvCents = tvCents;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvMinutes = tvMinutes;
    this.tvMostPopular = tvMostPopular;
    this.tvUpTo = tvUpTo;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CreditItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so the value
   * passed to bind is the layout's own root rather than the parent. The parent is still handed to
   * the inflater so its layout params apply. A true attachToParent requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static CreditItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditItemDefaultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // The root itself is the addCredit view. This cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout, before any child lookup runs.
      ConstraintLayout addCredit = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported. For example, if contentLayout is found but labelPreviousPick is not, id still
      // equals R.id.labelPreviousPick when the block is left.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.labelPreviousPick;
      TextView labelPreviousPick = ViewBindings.findChildViewById(rootView, id);
      if (labelPreviousPick == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_best_value;
      TextView tvBestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvCents;
      AppCompatTextView tvCents = ViewBindings.findChildViewById(rootView, id);
      if (tvCents == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_most_popular;
      TextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvUpTo;
      AppCompatTextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed. The root is passed twice, once as the
      // root and once as addCredit.
      return new CreditItemDefaultBinding((ConstraintLayout) rootView, addCredit, contentLayout,
          labelPreviousPick, llPrice, tvBestValue, tvCents, tvCurrency, tvDiscount, tvMinutes,
          tvMostPopular, tvUpTo, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like "id/labelPreviousPick" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
