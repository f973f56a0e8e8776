/*
 * Wraps the activity_manage_data layout: a NestedScrollView root with a ConstraintLayout, an
 * ImageView and a TextView, plus an included toolbar and a divider view. inflate builds the tree
 * and passes it to bind, which looks up five ids in order. bind wraps the toolbar view in its own
 * ToolbarDefaultBinding and constructs this binding once every lookup has succeeded.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;

@SuppressWarnings("unused")
public final class ActivityManageDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ImageView ivDeleteAccount;

  /**
   * Nested binding for the included toolbar layout, not a View; reach the toolbar's children
   * through it.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final View vDividerShadow;

  /**
   * Private; bind calls it only after each of the five lookups returned non-null.
   */
  private ActivityManageDataBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clDeleteAccount, @NonNull ImageView ivDeleteAccount,
      @NonNull ToolbarDefaultBinding toolbar, @NonNull TextView tvDeleteAccount,
      @NonNull View vDividerShadow) {
    this.rootView = rootView;
    this.clDeleteAccount = clDeleteAccount;
    this.ivDeleteAccount = ivDeleteAccount;
    this.toolbar = toolbar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.vDividerShadow = vDividerShadow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; a true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_manage_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clDeleteAccount;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      // Lookups run in this order, so if clDeleteAccount is found but ivDeleteAccount is not, id
      // still holds R.id.ivDeleteAccount when the block is left.
      id = R.id.ivDeleteAccount;
      ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is null-checked like any other child first; ToolbarDefaultBinding.bind
      // then resolves that layout's own children from it.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.vDividerShadow;
      View vDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (vDividerShadow == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all children are found, so a wrong root
      // type fails here with ClassCastException.
      return new ActivityManageDataBinding((NestedScrollView) rootView, clDeleteAccount,
          ivDeleteAccount, binding_toolbar, tvDeleteAccount, vDividerShadow);
    }
    // Names the first missing view by its resource name; later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
