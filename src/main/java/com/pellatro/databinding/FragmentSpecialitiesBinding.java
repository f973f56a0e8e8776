/*
 * Holds typed references to the fragment_specialities layout: a LinearLayout root and the
 * RecyclerView inside it. Both inflate overloads end in bind. bind looks the RecyclerView up by ID
 * and either returns a new binding or throws with the name of the missing ID.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FragmentSpecialitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSpecialities;

  private FragmentSpecialitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSpecialities) {
    this.rootView = rootView;
    this.recyclerViewSpecialities = recyclerViewSpecialities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done separately below. That means a true attachToParent needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_specialities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialitiesBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view_specialities;
      RecyclerView recyclerViewSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpecialities == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException, even though the RecyclerView was found.
      return new FragmentSpecialitiesBinding((LinearLayout) rootView, recyclerViewSpecialities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
