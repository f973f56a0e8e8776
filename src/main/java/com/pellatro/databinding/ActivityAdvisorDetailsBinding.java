/*
 * Binds the advisor-details layout: a ConstraintLayout root containing a call and chat button bar,
 * a loader, a list inside a custom swipe-refresh container, and an included toolbar. Both inflate
 * overloads route into bind, which checks six children in a fixed order and throws
 * NullPointerException naming the first one not found. The activityChatHistory field is not a
 * child; it is the root view itself, so it and getRoot return the same object.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pellatro.R;
import com.pellatro.ui.views.CallChatButtons;
import com.pellatro.ui.views.CustomSwipeRefreshLayout;

public final class ActivityAdvisorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityChatHistory;

  @NonNull
  public final CallChatButtons callChatButtons;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final RecyclerView rvAdvisorDetails;

  @NonNull
  public final CustomSwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private ActivityAdvisorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityChatHistory, @NonNull CallChatButtons callChatButtons,
      @NonNull ConstraintLayout clButtons, @NonNull CircularProgressIndicator pbLoader,
      @NonNull RecyclerView rvAdvisorDetails,
      @NonNull CustomSwipeRefreshLayout srlRefreshLayout, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.activityChatHistory = activityChatHistory;
    this.callChatButtons = callChatButtons;
    this.clButtons = clButtons;
    this.pbLoader = pbLoader;
    this.rvAdvisorDetails = rvAdvisorDetails;
    this.srlRefreshLayout = srlRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvisorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as the inflated root. Attaching afterwards with
    // addView means that passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_advisor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, the code after this block turns the last assigned id into its resource name
    // through getResources. For example, if pbLoader is missing, the message is "Missing required
    // view with ID: " followed by pbLoader's full name in package:type/entry form.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout activityChatHistory = (ConstraintLayout) rootView;

      id = R.id.callChatButtons;
      CallChatButtons callChatButtons = ViewBindings.findChildViewById(rootView, id);
      if (callChatButtons == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rvAdvisorDetails;
      RecyclerView rvAdvisorDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvisorDetails == null) {
        break missingId;
      }

      id = R.id.srlRefreshLayout;
      CustomSwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and wrapped by
      // ToolbarDefaultBinding.bind rather than cast to a widget type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new ActivityAdvisorDetailsBinding((ConstraintLayout) rootView, activityChatHistory,
          callChatButtons, clButtons, pbLoader, rvAdvisorDetails, srlRefreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
