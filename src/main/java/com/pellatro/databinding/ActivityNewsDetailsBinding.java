/*
 * Wraps the activity_news_details layout: a CoordinatorLayout root holding a share button, a
 * ScaleImageView, a NestedScrollView, a Toolbar with its title, date and name text views, a
 * TouchyWebView and a spacer view. inflate builds the tree and passes its root to bind, which
 * looks up nine ids in order and constructs the binding only when all are found.
 */
package com.pellatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellatro.R;
import com.pellatro.ui.views.ScaleImageView;
import com.pellatro.ui.views.TouchyWebView;

@SuppressWarnings("unused")
public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final ScaleImageView ivImage;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Here the toolbar is a plain Toolbar found directly by id, not a nested ToolbarDefaultBinding
   * as in the legal and manage-data screens.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as TouchyWebView despite its name, so callers must use it as that view type, not as a
   * TextView.
   */
  @NonNull
  public final TouchyWebView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSpace;

  /**
   * Private; bind is the only caller and passes a view for every parameter only after each lookup
   * succeeded.
   */
  private ActivityNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton buttonShare, @NonNull ScaleImageView ivImage,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvDate, @NonNull TouchyWebView tvDescription, @NonNull TextView tvName,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.ivImage = ivImage;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so if button_share and iv_image are found but
      // scroll is not, the error path reports scroll.
      id = R.id.button_share;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ScaleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TouchyWebView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all nine children were found.
      return new ActivityNewsDetailsBinding((CoordinatorLayout) rootView, buttonShare, ivImage,
          scroll, toolbar, toolbarTitle, tvDate, tvDescription, tvName, viewSpace);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
