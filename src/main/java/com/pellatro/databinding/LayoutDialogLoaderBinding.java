/*
 * Binds the loader layout, a LinearLayout root holding one CircularProgressIndicator, to a typed
 * field. inflate builds the tree from R.layout.layout_dialog_loader and delegates to bind. bind
 * either finds the indicator and returns the binding or throws with the indicator's ID.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;

public final class LayoutDialogLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  private LayoutDialogLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned. A non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_dialog_loader, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, id is always progressCircular whenever the throw below is reached.
      id = R.id.progressCircular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutDialogLoaderBinding((LinearLayout) rootView, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
