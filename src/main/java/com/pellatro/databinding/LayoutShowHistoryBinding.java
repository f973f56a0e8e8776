/*
 * Binds the layout_show_history layout: a divider View, a TextView, and the LinearLayout root,
 * which is also stored as layoutShowHistory. inflate inflates the layout and passes its root to
 * bind. bind looks up divider_bottom and then text_show_history, casting the root between the two
 * lookups. It throws a NullPointerException naming the first id it fails to find.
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

public final class LayoutShowHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying divider_bottom satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout layoutShowHistory;

  @NonNull
  public final TextView textShowHistory;

  private LayoutShowHistoryBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull LinearLayout layoutShowHistory, @NonNull TextView textShowHistory) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.layoutShowHistory = layoutShowHistory;
    this.textShowHistory = textShowHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.layout_show_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root itself, cast without any lookup; once the divider is found, a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutShowHistory = (LinearLayout) rootView;

      id = R.id.text_show_history;
      TextView textShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (textShowHistory == null) {
        break missingId;
      }

      return new LayoutShowHistoryBinding((LinearLayout) rootView, dividerBottom,
          layoutShowHistory, textShowHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
