/*
 * Binds the item_advisors_categories_list layout, whose ConstraintLayout root holds a single
 * RecyclerView. The inflate overloads create the view and pass it to bind. bind finds the list by
 * ID and throws a NullPointerException naming it if it is absent.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ItemAdvisorsCategoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Called only from bind, once the RecyclerView has been found.
   */
  private ItemAdvisorsCategoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisorsCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisorsCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned root is always the inflated layout and
    // never the parent.
    View root = inflater.inflate(R.layout.item_advisors_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisorsCategoriesListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name it if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing list is reported before a root
      // of the wrong type would be noticed.
      return new ItemAdvisorsCategoriesListBinding((ConstraintLayout) rootView, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
