/*
 * Binds the view_code layout, a FrameLayout whose one required child is recyclerViewCode. inflate
 * passes the new root to bind, which returns an instance only if that child is found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class ViewCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCode;

  private ViewCodeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewCode) {
    this.rootView = rootView;
    this.recyclerViewCode = recyclerViewCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the exception can only ever name recyclerViewCode.
   */
  @NonNull
  public static ViewCodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.recyclerViewCode;
      RecyclerView recyclerViewCode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCode == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ViewCodeBinding((FrameLayout) rootView, recyclerViewCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
