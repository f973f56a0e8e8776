/*
 * Wraps the filter_item_short layout: the root LinearLayout, kept both as the root and as
 * llContainer, plus one required text view. inflate builds the tree, and bind either returns the
 * holder or throws a NullPointerException naming tv_filter_short if that view is absent.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class FilterItemShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFilterShort;

  private FilterItemShortBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContainer,
      @NonNull TextView tvFilterShort) {
    this.root = root;
    this.llContainer = llContainer;
    this.tvFilterShort = tvFilterShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the optional attach follows.
    View root = inflater.inflate(R.layout.filter_item_short, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first. id is still unassigned here, but it is read only after a break,
      // and the only break follows the assignment below.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_filter_short;
      TextView tvFilterShort = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterShort == null) {
        break missingId;
      }

      // The same root object fills both the root and llContainer parameters.
      return new FilterItemShortBinding((LinearLayout) rootView, llContainer, tvFilterShort);
    }
    // Reached only when tv_filter_short was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
