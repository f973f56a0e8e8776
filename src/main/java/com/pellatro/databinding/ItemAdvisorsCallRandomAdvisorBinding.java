/*
 * Binds the item_advisors_call_random_advisor layout, a ConstraintLayout root holding a call
 * button, a cloud image, price and time-unit texts and a title, to typed final fields. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * resolves the five children by id in field order and treats the root itself as clRandomAdvisor;
 * the constructor runs only once every lookup has succeeded, so callers never get a partly filled
 * binding.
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

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ItemAdvisorsCallRandomAdvisorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCallRandomAdvisor;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRandomAdvisor;

  @NonNull
  public final AppCompatImageView ivCloud;

  @NonNull
  public final AppCompatTextView tvRandomCallPrice;

  @NonNull
  public final AppCompatTextView tvTimeUnit;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAdvisorsCallRandomAdvisorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCallRandomAdvisor, @NonNull ConstraintLayout clRandomAdvisor,
      @NonNull AppCompatImageView ivCloud, @NonNull AppCompatTextView tvRandomCallPrice,
      @NonNull AppCompatTextView tvTimeUnit, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCallRandomAdvisor = btnCallRandomAdvisor;
    this.clRandomAdvisor = clRandomAdvisor;
    this.ivCloud = ivCloud;
    this.tvRandomCallPrice = tvRandomCallPrice;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsCallRandomAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsCallRandomAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params matching that parent, while false returns the
    // root itself; adding it follows below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_advisors_call_random_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsCallRandomAdvisorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id, so when one returns null the break leaves id naming that
    // view; if btnCallRandomAdvisor and ivCloud are found but tvRandomCallPrice is not, id stays
    // R.id.tvRandomCallPrice and tvTimeUnit and tvTitle are never sought.
    missingId: {
      id = R.id.btnCallRandomAdvisor;
      MaterialButton btnCallRandomAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRandomAdvisor == null) {
        break missingId;
      }

      // The root is cast only after the button lookup succeeds, so a missing button is reported
      // before a root of the wrong type raises ClassCastException.
      ConstraintLayout clRandomAdvisor = (ConstraintLayout) rootView;

      id = R.id.ivCloud;
      AppCompatImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.tvRandomCallPrice;
      AppCompatTextView tvRandomCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCallPrice == null) {
        break missingId;
      }

      id = R.id.tvTimeUnit;
      AppCompatTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdvisorsCallRandomAdvisorBinding((ConstraintLayout) rootView,
          btnCallRandomAdvisor, clRandomAdvisor, ivCloud, tvRandomCallPrice, tvTimeUnit, tvTitle);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
