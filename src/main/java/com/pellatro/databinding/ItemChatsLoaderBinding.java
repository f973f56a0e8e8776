/*
 * Wraps the item_chats_loader layout, a ConstraintLayout holding a CircularProgressIndicator, in a
 * holder with typed fields. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind on a tree that is already inflated. bind resolves the indicator
 * by id and throws if it is absent.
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

public final class ItemChatsLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself rather than a child, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clRandomAdvisor;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  private ItemChatsLoaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to that parent, while attachment waits for the explicit addView below.
    View root = inflater.inflate(R.layout.item_chats_loader, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsLoaderBinding bind(@NonNull View rootView) {
    ConstraintLayout clRandomAdvisor = (ConstraintLayout) rootView;

    int id;
    // If the indicator is missing, id is set just before the break. The break skips the return, so
    // the code after the block always has the id of the absent view to report.
    missingId: {
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, R.id.pbLoader);
      if (pbLoader == null) {
        id = R.id.pbLoader;
        break missingId;
      }

      return new ItemChatsLoaderBinding((ConstraintLayout) rootView, clRandomAdvisor, pbLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
