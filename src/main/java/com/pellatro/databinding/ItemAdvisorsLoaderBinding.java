/*
 * Wraps the item_advisors_loader layout: a ConstraintLayout root and a circular progress
 * indicator. inflate builds the tree and hands it to bind. bind finds the indicator by ID and
 * returns the binding, or throws naming that ID if it is missing.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;

public final class ItemAdvisorsLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRandomAdvisor;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  private ItemAdvisorsLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRandomAdvisor, @NonNull CircularProgressIndicator pbLoader) {
    this.rootView = rootView;
    this.clRandomAdvisor = clRandomAdvisor;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's layout params without being attached yet.
    View root = inflater.inflate(R.layout.item_advisors_loader, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a root of another type throws ClassCastException before the
      // indicator is looked up.
      ConstraintLayout clRandomAdvisor = (ConstraintLayout) rootView;

      id = R.id.pbLoader;
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      return new ItemAdvisorsLoaderBinding((ConstraintLayout) rootView, clRandomAdvisor, pbLoader);
    }
    // With a single lookup, reaching here always means R.id.pbLoader was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
