/*
 * Binds the balance layout, a CoordinatorLayout root with two LinearLayout children, fullContainer
 * and holder_fragment. Both inflate overloads funnel into bind, which casts the root, finds the
 * two children in that order, and throws NullPointerException naming the first absent one.
 * coordinatorLayout is the root itself, not a child.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final LinearLayout holderFragment;

  private ActivityBalanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout fullContainer,
      @NonNull LinearLayout holderFragment) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fullContainer = fullContainer;
    this.holderFragment = holderFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the call returns the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fullContainer;
      LinearLayout fullContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      // id moves from fullContainer to holder_fragment only after fullContainer was found, so when
      // holder_fragment alone is missing, the message names holder_fragment.
      id = R.id.holder_fragment;
      LinearLayout holderFragment = ViewBindings.findChildViewById(rootView, id);
      if (holderFragment == null) {
        break missingId;
      }

      return new ActivityBalanceBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fullContainer, holderFragment);
    }
    // This line is reached only through a break, so id is always one of the two R.id values
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
