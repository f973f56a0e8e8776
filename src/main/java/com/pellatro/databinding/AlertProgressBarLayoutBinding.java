/*
 * Binds the alert_progress_bar_layout: inflate produces the tree, and bind resolves a button and a
 * progress bar inside the LinearLayout root and returns a holder whose fields are fixed at
 * construction. Lookups run in the order btn_ok then progress, and the first one absent ends in a
 * NullPointerException carrying its resource name.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

public final class AlertProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ProgressBar progress;

  private AlertProgressBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, because with attachToRoot true the
    // inflater would return the parent; bind must see the layout's own root, and addView attaches
    // it afterwards when asked.
    View root = inflater.inflate(R.layout.alert_progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertProgressBarLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new AlertProgressBarLayoutBinding((LinearLayout) rootView, btnOk, progress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
