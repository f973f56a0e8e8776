/*
 * Binds the item_advisors_coupons_empty_state layout, whose LinearLayout root holds a button, an
 * icon, a description and a title. Both inflate overloads end in bind. bind looks up the four
 * children in a fixed order, takes the container from the root itself, and throws a
 * NullPointerException naming the first child it cannot find. Once built, the binding only hands
 * out these fixed view references.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellatro.R;

public final class ItemAdvisorsCouponsEmptyStateBinding implements ViewBinding {
  /**
   * The same object as llContainer; both come from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAllAdvisors;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Not found by ID: bind assigns the cast root, so this is the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAdvisorsCouponsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAllAdvisors, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAllAdvisors = btnAllAdvisors;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsCouponsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsCouponsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the LinearLayout itself; it is attached below only on
    // request.
    View root = inflater.inflate(R.layout.item_advisors_coupons_empty_state, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsCouponsEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAllAdvisors;
      // The view under R.id.btnAllAdvisors must be a MaterialButton or a subclass, or this
      // assignment throws ClassCastException.
      MaterialButton btnAllAdvisors = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAdvisors == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast between lookups, so a missing button or icon is reported first; a
      // non-LinearLayout root with those children present fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all four children have been found.
      return new ItemAdvisorsCouponsEmptyStateBinding((LinearLayout) rootView, btnAllAdvisors,
          ivIcon, llContainer, tvDescription, tvTitle);
    }
    // With only the title absent, for example, id still equals R.id.tvTitle, and its resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
